/*
 * Butter Knife binding for GiftPagerItemRecyclerView. The constructor finds the hint label and the
 * grid in the source view and stores them in the target's fields, and unbind sets them back to
 * null. Both lookups are required and typed, so a missing id or a view of the wrong type fails
 * during construction.
 */
package com.dalretec.rabbitapp.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalretec.rabbitapp.R;

public class GiftPagerItemRecyclerView_ViewBinding<T extends GiftPagerItemRecyclerView> implements Unbinder {
  protected T target;

  @UiThread
  public GiftPagerItemRecyclerView_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_gift_hint = Utils.findRequiredViewAsType(source, R.id.tv_gift_hint, "field 'tv_gift_hint'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_gift_hint = null;
    target.rv_list = null;

    this.target = null;
  }
}
