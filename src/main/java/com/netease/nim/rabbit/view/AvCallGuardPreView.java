/*
 * Shows the shared pre-call screen of BaseAvPreView with its tv_guard view made visible; nothing
 * else differs.
 */
package com.netease.nim.rabbit.view;

import android.content.Context;

import cn.mimilive.sysm.R;

/**
 * The preview of a call between a guard and the user guarded: it says so.
 */
public class AvCallGuardPreView extends BaseAvPreView {
    public AvCallGuardPreView(Context context) {
        super(context);
        findViewById(R.id.tv_guard).setVisibility(VISIBLE);
    }
}
