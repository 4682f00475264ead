package com.netease.nim.rabbit.view;

import android.content.Context;

/**
 * The preview of a call to a user who pushes a video stream. No player is in the build, so it
 * shows the plain preview.
 */
public class AvCallVideoPreView extends BaseAvPreView {
    public AvCallVideoPreView(Context context) {
        super(context);
    }
}
