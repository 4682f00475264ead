/*
 * Binds the notice dialog's title, description and picture views from the given source view. Each
 * lookup throws IllegalStateException, naming the field, if its id is missing or the view has
 * another type. unbind sets all three fields to null and throws if it is called twice.
 */
package com.dalretec.rabbitapp.module.club;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalretec.rabbitapp.R;

import butterknife.internal.Utils;

public class ClubNoticeDialog_ViewBinding implements Unbinder {
  public ClubNoticeDialog target;

  @UiThread
  public ClubNoticeDialog_ViewBinding(ClubNoticeDialog target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first, so the fields can still be cleared after the binding
    // is marked as spent.
    ClubNoticeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_desc = null;
    target.iv_pic = null;

  }
}
