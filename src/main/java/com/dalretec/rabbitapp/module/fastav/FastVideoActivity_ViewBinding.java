/*
 * Binds views from the FastVideoActivity layout into the activity's fields and routes clicks on
 * the end-call button and the root view to the activity's click method. The constructor does every
 * lookup and listener setup at once; unbind later nulls the same fields and detaches both
 * listeners, and it may run only once per binding.
 */
package com.dalretec.rabbitapp.module.fastav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalretec.rabbitapp.R;

public class FastVideoActivity_ViewBinding implements Unbinder {
  public FastVideoActivity target;

  public View endCallView;

  public View rootView;

  @UiThread
  public FastVideoActivity_ViewBinding(FastVideoActivity target) {
    // Looks views up in the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastVideoActivity_ViewBinding(final FastVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, when the id is absent or the
    // view has another type.
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.video_render = Utils.findRequiredViewAsType(source, R.id.video_render, "field 'video_render'", FastVideoView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.flEnd = Utils.findRequiredViewAsType(source, R.id.flEnd, "field 'flEnd'", FrameLayout.class);
    target.video_content_ll = Utils.findRequiredViewAsType(source, R.id.video_content_ll, "field 'video_content_ll'", android.widget.LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_endcall, "method 'click'");
    // Kept in a field so unbind can detach this listener, since the local view is reused for the
    // next lookup.
    endCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_root, "method 'click'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastVideoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
    target.video_render = null;
    target.iv_cover = null;
    target.flEnd = null;
    target.video_content_ll = null;

    endCallView.setOnClickListener(null);
    endCallView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
