/*
 * Eight fields on the target are filled from the given root, and five buttons are wired in one
 * loop; unbind reverses both steps and may run only once. Every view is looked up as required, so
 * a layout missing any of these ids fails at binding time rather than later.
 */
package com.dalretec.rabbitapp.module.mine.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mimilive.sysm.R;

/**
 * Binds MineManView's fields from view_mine_man and routes its five buttons to onViewClicked.
 */
public class MineManView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  public MineManView target;

  /**
   * Kept in the same order as ids, so unbind can remove each listener.
   */
  public View[] clickViews;

  @UiThread
  public MineManView_ViewBinding(final MineManView target, View source) {
    this.target = target;

    target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", TextView.class);
    target.tvVipTips = Utils.findRequiredViewAsType(source, R.id.tv_vip_tips, "field 'tvVipTips'", TextView.class);
    target.tvTaskTips = Utils.findRequiredViewAsType(source, R.id.tv_task_tips, "field 'tvTaskTips'", TextView.class);
    target.tvEarningsTips = Utils.findRequiredViewAsType(source, R.id.tv_earnings_tips, "field 'tvEarningsTips'", TextView.class);
    target.tvEarningLabel = Utils.findRequiredViewAsType(source, R.id.tv_earning_label, "field 'tvEarningLabel'", TextView.class);
    target.rlEarningLabel = Utils.findRequiredViewAsType(source, R.id.rl_earning_label, "field 'rlEarningLabel'", RelativeLayout.class);
    target.tv_real_status = Utils.findRequiredViewAsType(source, R.id.tv_real_status, "field 'tv_real_status'", TextView.class);
    target.tv_real_tips = Utils.findRequiredViewAsType(source, R.id.tv_real_tips, "field 'tv_real_tips'", TextView.class);

    // The order here is only the order of clickViews; onViewClicked receives the tapped view and
    // must tell the buttons apart by its id.
    int[] ids = {R.id.btn_my_earnings, R.id.btn_charge, R.id.btn_bug_vip, R.id.btn_real_verify, R.id.btn_task_center};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // Each button gets its own listener instance, and all of them forward to the one target
      // method.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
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
    MineManView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoinNum = null;
    target.tvVipTips = null;
    target.tvTaskTips = null;
    target.tvEarningsTips = null;
    target.tvEarningLabel = null;
    target.rlEarningLabel = null;
    target.tv_real_status = null;
    target.tv_real_tips = null;

    // Listeners are removed before clickViews is nulled; the views themselves stay where they are.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
