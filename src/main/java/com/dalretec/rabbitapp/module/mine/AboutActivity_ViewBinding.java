/*
 * Assigns AboutActivity's layout views to its fields and sends taps on the update view to
 * onViewClicked; unbind undoes both. Call unbind once per binding, because a second call throws.
 */
package com.dalretec.rabbitapp.module.mine;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import cn.mimilive.sysm.R;

/**
 * 关于我们
 */
public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity target;

    /**
     * Kept so that unbind can still detach the click listener after the target's fields are
     * cleared.
     */
    public View updateView;

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        // The description names both the field and the method, so an error for a missing view says
        // what needed it.
        View tvUpdateView = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onViewClicked'");
        target.tvUpdate = Utils.castView(tvUpdateView, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        updateView = tvUpdateView;
        tvUpdateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvBeianNumber = Utils.findRequiredViewAsType(source, R.id.tv_beian_number, "field 'tvBeianNumber'", TextView.class);
        target.l_beian = Utils.findRequiredView(source, R.id.l_beian, "field 'l_beian'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // Clearing target first makes a repeated unbind fail at once instead of clearing the
        // fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVersion = null;
        target.tvUpdate = null;
        target.tvBeianNumber = null;
        target.l_beian = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        updateView.setOnClickListener(null);
        updateView = null;
    }
}
