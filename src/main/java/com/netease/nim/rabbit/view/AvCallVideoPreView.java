/*
 * Adds nothing to BaseAvPreView: the constructor only passes the context on, so the layout and
 * buttons are the same.
 */
package com.netease.nim.rabbit.view;

import android.content.Context;

/**
 * The preview of a call to a user who pushes a video stream: the plain preview of BaseAvPreView,
 * with no video played.
 */
public class AvCallVideoPreView extends BaseAvPreView {
    public AvCallVideoPreView(Context context) {
        super(context);
    }
}
