/*
 * Sets up the fast match's surfaces through VideoCallSurfaceView and drives the local camera
 * through AVChatManager. startCall compares the signed-in account with the caller to choose which
 * account fills the large view. Turning the camera off mutes the stream and then stops the
 * preview. Turning it on restarts the preview and then unmutes.
 */
package com.dalretec.rabbitapp.module.fastav;

import android.content.Context;
import android.util.AttributeSet;

import com.netease.nim.demo.DemoCache;
import com.netease.nim.rabbit.view.VideoCallSurfaceView;
import com.netease.nimlib.sdk.avchat.AVChatManager;

/**
 * The fast match's AVChat video: the other user large, this user small; the cover is the picture
 * shown large until video comes.
 */
public class FastVideoView extends VideoCallSurfaceView {
    public String largeCover;

    public FastVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLargeCover(String url) {
        largeCover = url;
    }

    public void startCall(String callId, String calledId, boolean isMale) {
        String me = DemoCache.getAccount();
        // For example, with me = "a", callId = "a" and calledId = "b", "b" goes large. With callId
        // = "b", "b" also goes large, because the other side placed the call. The account must be
        // non-null, or equals throws.
        initLargeSurfaceView(me.equals(callId) ? calledId : callId);
        initSmallSurfaceView(me);
    }

    public void pauseVideo() {
        AVChatManager.getInstance().stopVideoPreview();
    }

    public void resumeVideo() {
        AVChatManager.getInstance().startVideoPreview();
    }

    /** The camera button: with the sign, this user's video stops or starts again, preview and all. */
    @Override
    public void localVideoOff() {
        super.localVideoOff();
        AVChatManager.getInstance().muteLocalVideo(true);
        pauseVideo();
    }

    @Override
    public void localVideoOn() {
        super.localVideoOn();
        // The preview restarts before the stream is unmuted, the reverse of the order in
        // localVideoOff.
        resumeVideo();
        AVChatManager.getInstance().muteLocalVideo(false);
    }

    public void releaseVideo() {
        closeSession();
    }
}
