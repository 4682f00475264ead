/*
 * Keeps FastVideoView's surfaces, but turns this user's camera off and on through the NERtc engine
 * rather than through AVChat previews.
 */
package com.dalretec.rabbitapp.module.fastav;

import android.content.Context;

import com.netease.lava.nertc.sdk.NERtcEx;

/**
 * The fast match's video on NERtc: the same surfaces, with this user's video through NERtc.
 */
public class FastNertcView extends FastVideoView {

    public FastNertcView(Context context) {
        // Passes null attributes, so this view is built in code rather than inflated.
        super(context, null);
    }

    /**
     * Replaces the AVChat surface setup with nothing, so this view assigns no surfaces when a call
     * starts.
     */
    @Override
    public void startCall(String callId, String calledId, boolean isMale) {
    }

    @Override
    public void pauseVideo() {
        NERtcEx.getInstance().enableLocalVideo(false);
    }

    @Override
    public void resumeVideo() {
        NERtcEx.getInstance().enableLocalVideo(true);
    }
}
