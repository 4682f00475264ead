/*
 * Binds DeletePhotosActivity's name label, report label and photo list from the given root view.
 * Taps on the report label and the back view are routed to the activity's onClick. unbind undoes
 * all of this and can run only once.
 */
package com.dalretec.rabbitapp.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mimilive.sysm.R;

import com.dalretec.rabbitapp.module.dynamic.VerticalRecyclerView;

public class DeletePhotosActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it; a second unbind then sees null and throws.
   */
  private DeletePhotosActivity target;

  /**
   * Both click views are kept only so unbind can remove their listeners again.
   */
  private View backView;

  private View reportView;

  @UiThread
  public DeletePhotosActivity_ViewBinding(final DeletePhotosActivity target, View source) {
    this.target = target;

    target.tv_delete_name = Utils.findRequiredViewAsType(source, R.id.tv_delete_name, "field 'tv_delete_name'", TextView.class);
    // The report label is looked up once as a plain View and then cast, so the same view gets both
    // the field and the click listener.
    View view = Utils.findRequiredView(source, R.id.tv_delete_report, "field 'tv_delete_report' and method 'onClick'");
    target.tv_delete_report = Utils.castView(view, R.id.tv_delete_report, "field 'tv_delete_report'", TextView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_delete_list = Utils.findRequiredViewAsType(source, R.id.rv_delete_list, "field 'rv_delete_list'", VerticalRecyclerView.class);
    // The back view has no field on the activity; only its listener is set.
    view = Utils.findRequiredView(source, R.id.tv_delete_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeletePhotosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_delete_name = null;
    target.tv_delete_report = null;
    target.rv_delete_list = null;

    reportView.setOnClickListener(null);
    reportView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
