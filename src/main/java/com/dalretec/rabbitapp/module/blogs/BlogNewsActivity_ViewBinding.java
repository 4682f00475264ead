/*
 * Binds BlogNewsActivity's swipe layout and list from the inflated view into its fields, and sets
 * them back to null on unbind.
 */
package com.dalretec.rabbitapp.module.blogs;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import cn.mimilive.sysm.R;

public class BlogNewsActivity_ViewBinding implements Unbinder {
  public BlogNewsActivity target;

  @UiThread
  public BlogNewsActivity_ViewBinding(BlogNewsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view has
    // another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogNewsActivity target = this.target;
    // Unbinding is allowed once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_list = null;
  }
}
