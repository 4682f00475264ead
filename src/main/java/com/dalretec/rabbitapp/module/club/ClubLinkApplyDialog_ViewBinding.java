/*
 * Binds the dialog's one RecyclerView from rv_list. Construction throws if that id is missing or
 * the view has another type, and unbind sets the field to null and throws if it is repeated.
 */
package com.dalretec.rabbitapp.module.club;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.dalretec.rabbitapp.R;

import butterknife.internal.Utils;

public class ClubLinkApplyDialog_ViewBinding implements Unbinder {
  public ClubLinkApplyDialog target;

  @UiThread
  public ClubLinkApplyDialog_ViewBinding(ClubLinkApplyDialog target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubLinkApplyDialog target = this.target;
    // A second call throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;

  }
}
