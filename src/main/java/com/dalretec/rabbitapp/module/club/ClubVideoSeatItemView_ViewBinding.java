/*
 * Looks up the seat view's layout children by id, stores them in its fields and sends taps on
 * cl_user and itemView to its onClick, in ButterKnife's view-binding form. The constructor fails
 * with the quoted field text if a required view is missing or has the wrong type. unbind clears
 * the fields and listeners and can run only once.
 */
package com.dalretec.rabbitapp.module.club;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalretec.rabbitapp.R;
import com.dalretec.rabbitapp.agroom.view.DiceAnimView;

public class ClubVideoSeatItemView_ViewBinding implements Unbinder {
  public ClubVideoSeatItemView target;

  public View clUserView;

  public View itemClickView;

  @UiThread
  public ClubVideoSeatItemView_ViewBinding(ClubVideoSeatItemView target) {
    // Uses the view itself as the root searched for children.
    this(target, target);
  }

  @UiThread
  public ClubVideoSeatItemView_ViewBinding(final ClubVideoSeatItemView target, View source) {
    this.target = target;

    View view;
    // The text names the field and method in the error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.cl_user, "field 'cl_user' and method 'onClick'");
    target.cl_user = Utils.castView(view, R.id.cl_user, "field 'cl_user'", ConstraintLayout.class);
    clUserView = view;
    // DebouncingOnClickListener drops rapid repeat taps before onClick runs its own DoubleUtils
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_link_def = Utils.findRequiredViewAsType(source, R.id.tv_link_def, "field 'tv_link_def'", TextView.class);
    target.v_cover = Utils.findRequiredView(source, R.id.v_cover, "field 'v_cover'");
    view = Utils.findRequiredView(source, R.id.itemView, "field 'itemView' and method 'onClick'");
    target.itemView = view;
    itemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_seat_num = Utils.findRequiredViewAsType(source, R.id.tv_seat_num, "field 'tv_seat_num'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_mic_state = Utils.findRequiredViewAsType(source, R.id.iv_mic_state, "field 'iv_mic_state'", ImageView.class);
    target.iv_speaking = Utils.findRequiredViewAsType(source, R.id.iv_speaking, "field 'iv_speaking'", ImageView.class);
    target.fl_surface = Utils.findRequiredViewAsType(source, R.id.fl_surface, "field 'fl_surface'", FrameLayout.class);
    target.fl_dice = Utils.findRequiredViewAsType(source, R.id.fl_dice, "field 'fl_dice'", DiceAnimView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubVideoSeatItemView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_user = null;
    target.tv_link_def = null;
    target.v_cover = null;
    target.itemView = null;
    target.tv_nick_name = null;
    target.tv_seat_num = null;
    target.iv_bg = null;
    target.iv_mic_state = null;
    target.iv_speaking = null;
    target.fl_surface = null;
    target.fl_dice = null;

    // Removing the listeners stops the child views from holding the cleared target.
    clUserView.setOnClickListener(null);
    clUserView = null;
    itemClickView.setOnClickListener(null);
    itemClickView = null;
  }
}
