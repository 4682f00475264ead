/*
 * Uses the pre-call screen of BaseAvPreView unchanged; the constructor only passes the context on.
 */
package com.netease.nim.rabbit.view;

import android.content.Context;

/**
 * The plain preview of a call.
 */
public class AvCallPreView extends BaseAvPreView {
    public AvCallPreView(Context context) {
        super(context);
    }
}
