/*
 * Binds BeautySetActivity's preview container, the one startPreview adds the renderer to, from its
 * layout. unbind clears that field and throws if it is called a second time.
 */
package com.dalretec.rabbitapp.module.mine;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import cn.mimilive.sysm.R;

/**
 * 美颜设置界面
 */

public class BeautySetActivity_ViewBinding implements Unbinder {
    public BeautySetActivity target;

    @UiThread
    public BeautySetActivity_ViewBinding(BeautySetActivity target, View source) {
        this.target = target;

        target.largeSizePreview = Utils.findRequiredViewAsType(source, R.id.large_size_preview, "field 'largeSizePreview'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeautySetActivity target = this.target;
        // A second unbind fails here instead of quietly clearing the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.largeSizePreview = null;
    }
}
