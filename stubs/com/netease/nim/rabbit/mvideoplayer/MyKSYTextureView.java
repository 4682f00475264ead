// Stand-in for the app's video view over the KSYun player SDK: plays nothing, but keeps the player's
// states (prepared after prepareAsync, playing after start) and calls back onPrepared.
package com.netease.nim.rabbit.mvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ksyun.media.player.IMediaPlayer;

import java.io.IOException;

public class MyKSYTextureView extends View implements IMediaPlayer {
    private IMediaPlayer.OnPreparedListener preparedListener;
    private String source;
    private boolean prepared;
    private boolean playing;

    public MyKSYTextureView(Context context) {
        super(context);
    }

    /**
     * Looping, volume and scaling mode are ignored here, since nothing plays.
     */
    public void setLooping(boolean looping) {
    }

    public void setVolume(float left, float right) {
    }

    public void setVideoScalingMode(int mode) {
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    /**
     * The error and info listeners are dropped, so neither is ever called, unlike the SDK's player
     * view, which reports errors and info events.
     */
    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
    }

    public void setDataSource(String path) throws IOException {
        source = path;
    }

    public void prepareAsync() {
        if (source == null) throw new IllegalStateException("no data source");
        new Handler(Looper.getMainLooper()).post(() -> {
            prepared = true;
            if (preparedListener != null) preparedListener.onPrepared(this);
        });
    }

    public boolean isPlayable() {
        return prepared;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        playing = prepared;
    }

    public void pause() {
        playing = false;
    }

    public void runInBackground(boolean keepAudio) {
    }

    public void runInForeground() {
    }

    public void release() {
        prepared = false;
        playing = false;
    }
}
