/*
 * Fills the seatViews list of ClubVipSeatView with its four seat item views and empties the list
 * again on unbind; a second unbind throws.
 */
package com.dalretec.rabbitapp.module.club;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.dalretec.rabbitapp.R;

import butterknife.internal.Utils;

public class ClubVipSeatView_ViewBinding implements Unbinder {
  public ClubVipSeatView target;

  @UiThread
  public ClubVipSeatView_ViewBinding(ClubVipSeatView target) {
    this(target, target);
  }

  @UiThread
  public ClubVipSeatView_ViewBinding(ClubVipSeatView target, View source) {
    this.target = target;

    // The list order is v_seat1 to v_seat4, which ClubVipSeatView uses as seat order. Each lookup
    // throws if its view is missing, so the null filter leaves all four in place.
    target.seatViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.v_seat1, "field 'seatViews'", ClubVipSeatItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.v_seat2, "field 'seatViews'", ClubVipSeatItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.v_seat3, "field 'seatViews'", ClubVipSeatItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.v_seat4, "field 'seatViews'", ClubVipSeatItemView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubVipSeatView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seatViews = null;
  }
}
