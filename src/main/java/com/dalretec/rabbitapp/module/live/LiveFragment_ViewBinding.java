/*
 * Assigns the fragment's view fields from a source view and points the click listeners of five of
 * them at onViewClicked; unbind reverses both. There is only the two-argument constructor, so the
 * caller supplies the fragment's root view. A second unbind throws IllegalStateException.
 */
package com.dalretec.rabbitapp.module.live;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalretec.rabbitapp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the tabs, pager, tip and setting bar of LiveFragment and sends the clicks of the five
 * clickable views to onViewClicked.
 */
public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  private View[] clickViews;

  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.btnRank = Utils.findRequiredView(source, R.id.btn_rank, "field 'btnRank' and method 'onViewClicked'");
    target.btnSearch = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.layoutVideoVerifyTip = Utils.findRequiredView(source, R.id.layout_video_verify_tip, "field 'layoutVideoVerifyTip' and method 'onViewClicked'");
    target.tv_fail_tips = Utils.findRequiredView(source, R.id.tv_fail_tips, "field 'tv_fail_tips' and method 'onViewClicked'");
    // The view is found as a plain View first, so the same instance can join clickViews. castView
    // then throws if it is not a RelativeLayout.
    View videoSetting = Utils.findRequiredView(source, R.id.rl_video_setting, "field 'rl_video_setting' and method 'onViewClicked'");
    target.rl_video_setting = Utils.castView(videoSetting, R.id.rl_video_setting, "field 'rl_video_setting'", RelativeLayout.class);
    // The array is kept because unbind needs these same views after the fields have been nulled.
    clickViews = new View[]{target.btnRank, target.btnSearch, target.layoutVideoVerifyTip, videoSetting, target.tv_fail_tips};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.btnRank = null;
    target.btnSearch = null;
    target.layoutVideoVerifyTip = null;
    target.tv_fail_tips = null;
    target.rl_video_setting = null;

    // Detaching the listeners stops the views from reaching the fragment through them.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
