/*
 * Binds the three views of AvEndCallActivity: the constructor looks each one up by id in source
 * and assigns it to the activity's field. findRequiredViewAsType fails when a view is missing or
 * has another type. unbind sets those fields back to null and drops the target.
 */
package com.dalretec.apppublicmodule;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pingan.baselibs.widget.TitleLayout;

public class AvEndCallActivity_ViewBinding<T extends AvEndCallActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AvEndCallActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.btn_tips = Utils.findRequiredViewAsType(source, R.id.btn_tips, "field 'btn_tips'", Button.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_tips = null;
    target.btn_tips = null;
    target.titleView = null;

    this.target = null;
  }
}
