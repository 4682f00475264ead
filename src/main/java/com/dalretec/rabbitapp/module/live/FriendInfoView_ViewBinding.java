/*
 * Binds the view fields of a FriendInfoView to children of a given root view, then clears them
 * again. The constructor looks up each child by resource id and stores it in the matching field of
 * the target. unbind sets every one of those fields to null and drops the target, so each binding
 * can be unbound only once.
 */
package com.dalretec.rabbitapp.module.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalretec.rabbitapp.R;

/**
 * The type parameter lets a subclass of FriendInfoView use the same binding and still get its own
 * type back as the target.
 */
public class FriendInfoView_ViewBinding<T extends FriendInfoView> implements Unbinder {
  /**
   * Held from construction until unbind. A null value marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public FriendInfoView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type. The
    // quoted field name is used only in that failure message.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    // vipBar, vipBarDivider and guardBar are bound as plain View with no cast, so any view type in
    // the layout is accepted for them.
    target.vipBar = Utils.findRequiredView(source, R.id.vip_bar, "field 'vipBar'");
    target.vipBarDivider = Utils.findRequiredView(source, R.id.vip_bar_divider, "field 'vipBarDivider'");
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.guardBar = Utils.findRequiredView(source, R.id.guard_bar, "field 'guardBar'");
    target.ivGuard = Utils.findRequiredViewAsType(source, R.id.iv_guard, "field 'ivGuard'", RoundedImageView.class);
    target.tvGuardTitle = Utils.findRequiredViewAsType(source, R.id.tv_guard_title, "field 'tvGuardTitle'", TextView.class);
    target.tvGuardSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_guard_subtitle, "field 'tvGuardSubtitle'", TextView.class);
    target.tvGuardScore = Utils.findRequiredViewAsType(source, R.id.tv_guard_score, "field 'tvGuardScore'", TextView.class);
    target.ivGuardIcon = Utils.findRequiredViewAsType(source, R.id.iv_guard_icon, "field 'ivGuardIcon'", ImageView.class);
    target.medalTitle = Utils.findRequiredViewAsType(source, R.id.medal_title, "field 'medalTitle'", TextView.class);
    target.medalSubtitle = Utils.findRequiredViewAsType(source, R.id.medal_subtitle, "field 'medalSubtitle'", TextView.class);
    target.rvMedals = Utils.findRequiredViewAsType(source, R.id.rv_medals, "field 'rvMedals'", RecyclerView.class);
    // ll_medal and rv_label keep their underscore names because they must match the field names
    // declared in FriendInfoView.
    target.ll_medal = Utils.findRequiredViewAsType(source, R.id.ll_medal, "field 'll_medal'", LinearLayout.class);
    target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rv_label'", RecyclerView.class);
    target.tvGiftSum = Utils.findRequiredViewAsType(source, R.id.tv_gift_sum, "field 'tvGiftSum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check with a null target and throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvId = null;
    target.tvSignature = null;
    target.vipBar = null;
    target.vipBarDivider = null;
    target.tvVip = null;
    target.guardBar = null;
    target.ivGuard = null;
    target.tvGuardTitle = null;
    target.tvGuardSubtitle = null;
    target.tvGuardScore = null;
    target.ivGuardIcon = null;
    target.medalTitle = null;
    target.medalSubtitle = null;
    target.rvMedals = null;
    target.ll_medal = null;
    target.rv_label = null;
    target.tvGiftSum = null;

    // Nulling the reference last is what makes any later unbind call hit the IllegalStateException
    // above.
    this.target = null;
  }
}
