/*
 * Binds the views of the club room screen to ClubAvPublicActivity and routes six of them to its
 * click method. The constructor searches the window's decor view, stops with an exception when a
 * view is missing or has the wrong type, and stores each result in a field of the activity.
 * tv_add_notice, tv_notice and rl_apply are both fields and click sources, while tv_host, iv_close
 * and rl_level are click sources only. unbind clears all fourteen fields, detaches the six
 * listeners and may run only once.
 */
package com.dalretec.rabbitapp.module.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.nim.uikit.rabbit.GlobalAnimView;
import com.dalretec.rabbitapp.R;
import com.dalretec.rabbitapp.module.club.ClubInputPanel;
import com.dalretec.rabbitapp.module.club.ClubVideoSeatView;
import com.dalretec.rabbitapp.module.club.ClubVipSeatView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClubAvPublicActivity_ViewBinding implements Unbinder {
  public ClubAvPublicActivity target;

  /**
   * These six views are kept only so unbind can remove their listeners; tv_host, iv_close and
   * rl_level have no field on the activity.
   */
  public View viewTvAddNotice;

  public View viewTvNotice;

  public View viewRlApply;

  public View viewTvHost;

  public View viewIvClose;

  public View viewRlLevel;

  @UiThread
  public ClubAvPublicActivity_ViewBinding(ClubAvPublicActivity target) {
    // An activity is not itself a view, so lookups start from the window's decor view. That view
    // must already hold the content layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubAvPublicActivity_ViewBinding(final ClubAvPublicActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, so the same object fills the field and gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_add_notice, "field 'tv_add_notice' and method 'click'");
    target.tv_add_notice = Utils.castView(view, R.id.tv_add_notice, "field 'tv_add_notice'", TextView.class);
    viewTvAddNotice = view;
    // Every listener calls the same click method, so the activity must branch on the view id. The
    // debouncing listener drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tv_notice' and method 'click'");
    target.tv_notice = Utils.castView(view, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    viewTvNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply, "field 'rl_apply' and method 'click'");
    target.rl_apply = Utils.castView(view, R.id.rl_apply, "field 'rl_apply'", RelativeLayout.class);
    viewRlApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_manager_tips = Utils.findRequiredViewAsType(source, R.id.tv_manager_tips, "field 'tv_manager_tips'", TextView.class);
    target.iv_host = Utils.findRequiredViewAsType(source, R.id.iv_host, "field 'iv_host'", ImageView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    // The view at v_audio_seat must be a ClubVipSeatView and the view at v_ag_seat a
    // ClubVideoSeatView, or the lookup throws.
    target.vipSeat = Utils.findRequiredViewAsType(source, R.id.v_audio_seat, "field 'vipSeat'", ClubVipSeatView.class);
    target.seatView = Utils.findRequiredViewAsType(source, R.id.v_ag_seat, "field 'seatView'", ClubVideoSeatView.class);
    // rlRoot is taken as a plain View, so no type check applies.
    target.rlRoot = Utils.findRequiredView(source, R.id.rlRoot, "field 'rlRoot'");
    target.messageListView = Utils.findRequiredViewAsType(source, R.id.messageListView, "field 'messageListView'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.message_activity_list_view_container, "field 'container'", ViewGroup.class);
    target.inputPanel = Utils.findRequiredViewAsType(source, R.id.inputPanel, "field 'inputPanel'", ClubInputPanel.class);
    target.globalAnimView = Utils.findRequiredViewAsType(source, R.id.v_globalAnim, "field 'globalAnimView'", GlobalAnimView.class);
    // Only a click is bound here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_host, "method 'click'");
    viewTvHost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'click'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_level, "method 'click'");
    viewRlLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubAvPublicActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_add_notice = null;
    target.tv_notice = null;
    target.rl_apply = null;
    target.tv_manager_tips = null;
    target.iv_host = null;
    target.tv_level = null;
    target.iv_level = null;
    target.vipSeat = null;
    target.seatView = null;
    target.rlRoot = null;
    target.messageListView = null;
    target.container = null;
    target.inputPanel = null;
    target.globalAnimView = null;

    // Removing the listeners cuts the link from these views back to the activity through the
    // anonymous listeners.
    viewTvAddNotice.setOnClickListener(null);
    viewTvAddNotice = null;
    viewTvNotice.setOnClickListener(null);
    viewTvNotice = null;
    viewRlApply.setOnClickListener(null);
    viewRlApply = null;
    viewTvHost.setOnClickListener(null);
    viewTvHost = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewRlLevel.setOnClickListener(null);
    viewRlLevel = null;
  }
}
