/*
 * Binds BlogTopicActivity's recent and history topic lists from the inflated view into its fields,
 * and sets them back to null on unbind.
 */
package com.dalretec.rabbitapp.module.blogs;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.mimilive.sysm.R;

public class BlogTopicActivity_ViewBinding implements Unbinder {
  public BlogTopicActivity target;

  @UiThread
  public BlogTopicActivity_ViewBinding(BlogTopicActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, if the id is absent or the view is not a RecyclerView.
    target.rl_recent_topic = Utils.findRequiredViewAsType(source, R.id.rl_recent_topic, "field 'rl_recent_topic'", RecyclerView.class);
    target.rl_history_topic = Utils.findRequiredViewAsType(source, R.id.rl_history_topic, "field 'rl_history_topic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogTopicActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recent_topic = null;
    target.rl_history_topic = null;
  }
}
