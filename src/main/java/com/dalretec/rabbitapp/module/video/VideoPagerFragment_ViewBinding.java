/*
 * Binds the fragment's pager, empty view, no-more label and refresh layout by id into its public
 * fields, and clears them again on unbind. Each lookup uses a required-view helper, so a layout
 * missing one of these ids fails at bind time. unbind is meant to be called once.
 */
package com.dalretec.rabbitapp.module.video;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import cn.mimilive.sysm.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class VideoPagerFragment_ViewBinding implements Unbinder {
    public VideoPagerFragment target;

    @UiThread
    public VideoPagerFragment_ViewBinding(VideoPagerFragment target, View source) {
        this.target = target;

        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", VerticalViewPager.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.nomore_tv = Utils.findRequiredView(source, R.id.nomore_tv, "field 'nomore_tv'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPagerFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_pager = null;
        target.empty_view = null;
        target.nomore_tv = null;
        target.refreshLayout = null;
    }
}
