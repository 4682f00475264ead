// Stand-in for the NERtc SDK's NERtcEx engine. There is no media engine: it keeps the callback and
// the switches the app sets, joins a channel (named channels get one id each) on the main thread,
// writes a small bitmap as a snapshot, and plays the far side through the static peer* methods.
package com.netease.lava.nertc.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;
import com.netease.lava.nertc.sdk.video.NERtcTakeSnapshotCallback;
import com.netease.lava.nertc.sdk.video.NERtcVideoCallback;
import com.netease.lava.nertc.sdk.video.NERtcVideoStreamType;

import java.util.HashMap;
import java.util.Map;

public class NERtcEx {
    private static final NERtcEx INSTANCE = new NERtcEx();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Long> channels = new HashMap<>();
    private NERtcCallback callback;
    public String channel;
    public boolean localVideo;
    public NERtcVideoCallback videoCallback;

    public static NERtcEx getInstance() {
        return INSTANCE;
    }

    public int init(Context context, String appKey, NERtcCallback callback, Object option) {
        if (appKey == null) throw new IllegalArgumentException("no app key");
        this.callback = callback;
        return 0;
    }

    public int joinChannel(String token, String channelName, long uid) {
        if (callback == null) return 30005;
        channel = channelName;
        Long id = channels.get(channelName);
        if (id == null) channels.put(channelName, id = 7000001L + channels.size());
        long channelId = id;
        NERtcCallback cb = callback;
        // The callback always gets 0 for elapsed time and uid, where the SDK reports the join time
        // and joined uid.
        main.post(() -> cb.onJoinChannel(token == null ? 401 : 0, channelId, 0, 0));
        return 0;
    }

    public int leaveChannel() {
        NERtcCallback cb = callback;
        if (channel != null && cb != null) main.post(() -> cb.onLeaveChannel(0));
        channel = null;
        return 0;
    }

    public void release() {
        callback = null;
        channel = null;
        videoCallback = null;
    }

    public int enableLocalVideo(boolean enable) {
        localVideo = enable;
        return 0;
    }

    /**
     * This always returns 0 and receives nothing, where the SDK starts or stops that user's
     * stream.
     */
    public int subscribeRemoteVideoStream(long uid, NERtcRemoteVideoStreamType type, boolean subscribe) {
        return 0;
    }

    public int subscribeRemoteAudioStream(long uid, boolean subscribe) {
        return 0;
    }

    public void setVideoCallback(NERtcVideoCallback callback, boolean textureWithI420) {
        videoCallback = callback;
    }

    public void takeLocalSnapshot(NERtcVideoStreamType type, NERtcTakeSnapshotCallback cb) {
        // Without local video the result is code 1 with no bitmap; with it, a blank 8x8 bitmap
        // comes instead of a captured frame.
        Bitmap bitmap = localVideo ? Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888) : null;
        main.post(() -> cb.onTakeSnapshotResult(bitmap == null ? 1 : 0, bitmap));
    }

    /** The peer joins the channel this user is in and starts its audio and video. */
    public static void peerJoins(long uid) {
        NERtcCallback cb = INSTANCE.callback;
        if (cb == null || INSTANCE.channel == null) return;
        INSTANCE.main.post(() -> {
            cb.onUserJoined(uid);
            cb.onUserAudioStart(uid);
            cb.onUserVideoStart(uid, 0);
        });
    }
}
