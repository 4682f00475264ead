/*
 * Binds each view field of FriendInfoView to its child in the inflated layout by id, and releases
 * the fields again on unbind. ButterKnife.bind in FriendInfoView.initView finds this class by its
 * name and calls its constructor, which fills every field. The Unbinder it returns can later clear
 * them.
 */
package com.dalretec.rabbitapp.module.home;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.mimilive.sysm.R;

public class FriendInfoView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  public FriendInfoView target;

  @UiThread
  public FriendInfoView_ViewBinding(FriendInfoView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, with a message that names the field;
    // typed lookups also fail when the view is not of the given class.
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    // Fields declared as plain View need no cast, so the untyped lookup is used for them.
    target.photo_ll = Utils.findRequiredView(source, R.id.photo_ll, "field 'photo_ll'");
    target.sign_ll = Utils.findRequiredView(source, R.id.sign_ll, "field 'sign_ll'");
    target.sign_tv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'sign_tv'", TextView.class);
    target.info_rv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'info_rv'", RecyclerView.class);
    target.interest_rv = Utils.findRequiredViewAsType(source, R.id.interest_rv, "field 'interest_rv'", RecyclerView.class);
    target.empty_interest_tv = Utils.findRequiredViewAsType(source, R.id.empty_interest_tv, "field 'empty_interest_tv'", TextView.class);
    target.want_rv = Utils.findRequiredViewAsType(source, R.id.want_rv, "field 'want_rv'", RecyclerView.class);
    target.empty_want_tv = Utils.findRequiredViewAsType(source, R.id.empty_want_tv, "field 'empty_want_tv'", TextView.class);
    target.gift_ll = Utils.findRequiredViewAsType(source, R.id.gift_ll, "field 'gift_ll'", LinearLayout.class);
    target.gift_tv = Utils.findRequiredViewAsType(source, R.id.gift_tv, "field 'gift_tv'", TextView.class);
    target.gift_view = Utils.findRequiredView(source, R.id.gift_view, "field 'gift_view'");
    target.medal_ll = Utils.findRequiredViewAsType(source, R.id.medal_ll, "field 'medal_ll'", LinearLayout.class);
    target.medal_tv = Utils.findRequiredViewAsType(source, R.id.medal_tv, "field 'medal_tv'", TextView.class);
    target.photo_name_tv = Utils.findRequiredViewAsType(source, R.id.photo_name_tv, "field 'photo_name_tv'", TextView.class);
    target.medal_view = Utils.findRequiredView(source, R.id.medal_view, "field 'medal_view'");
    target.rvMedals = Utils.findRequiredViewAsType(source, R.id.rv_medals, "field 'rvMedals'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendInfoView target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    // After this, any FriendInfoView method that touches a bound view throws a
    // NullPointerException.
    target.rv_photo = null;
    target.photo_ll = null;
    target.sign_ll = null;
    target.sign_tv = null;
    target.info_rv = null;
    target.interest_rv = null;
    target.empty_interest_tv = null;
    target.want_rv = null;
    target.empty_want_tv = null;
    target.gift_ll = null;
    target.gift_tv = null;
    target.gift_view = null;
    target.medal_ll = null;
    target.medal_tv = null;
    target.photo_name_tv = null;
    target.medal_view = null;
    target.rvMedals = null;
  }
}
