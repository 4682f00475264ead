/*
 * Binds the six views of the call layout from a root view into the activity's public fields, and
 * clears them again. The one-argument constructor uses the window's decor view as that root, and
 * each lookup throws if its id is missing or the view has the wrong type. unbind may run only
 * once: it drops the activity reference first, so a second call throws.
 */
package com.netease.nim.rabbit;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.demo.R;

public class AvCallActivity_ViewBinding implements Unbinder {
  public AvCallActivity target;

  @UiThread
  public AvCallActivity_ViewBinding(AvCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvCallActivity_ViewBinding(AvCallActivity target, View source) {
    this.target = target;

    // The quoted field name is what appears in the error when a required view is absent.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.flPre = Utils.findRequiredViewAsType(source, R.id.fl_pre, "field 'flPre'", FrameLayout.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.ivCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'ivCharge'", ImageView.class);
    target.rl_countdown_tips = Utils.findRequiredViewAsType(source, R.id.rl_countdown_tips, "field 'rl_countdown_tips'", RelativeLayout.class);
    target.tvCountdownTips = Utils.findRequiredViewAsType(source, R.id.tv_countdown_tips, "field 'tvCountdownTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.flPre = null;
    target.tvCountdown = null;
    target.ivCharge = null;
    target.rl_countdown_tips = null;
    target.tvCountdownTips = null;
  }
}
