/*
 * Binds the single label_rv RecyclerView of UserLabelActivity from the inflated source view,
 * throwing if the id is missing or holds another view type. unbind nulls that field and the target
 * once; a second call throws IllegalStateException.
 */
package com.dalretec.rabbitapp.ui.activity;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.mimilive.sysm.R;

public class UserLabelActivity_ViewBinding implements Unbinder {
  public UserLabelActivity target;

  @UiThread
  public UserLabelActivity_ViewBinding(UserLabelActivity target, View source) {
    this.target = target;
    target.label_rv = Utils.findRequiredViewAsType(source, R.id.label_rv, "field 'label_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLabelActivity target = this.target;
    if (target != null) {
      this.target = null;
      target.label_rv = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
