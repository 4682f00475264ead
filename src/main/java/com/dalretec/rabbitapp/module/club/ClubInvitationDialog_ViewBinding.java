/*
 * Binds the invitation dialog's four views and sends taps on the option button and the close icon
 * to its click(View) method. Each lookup throws when its id is missing from the source view.
 * unbind clears the fields and both listeners, and it throws if it is called a second time.
 */
package com.dalretec.rabbitapp.module.club;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalretec.rabbitapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClubInvitationDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any later unbind fail.
   */
  public ClubInvitationDialog target;

  public View viewOption;

  public View viewClose;

  @UiThread
  public ClubInvitationDialog_ViewBinding(final ClubInvitationDialog target, View source) {
    this.target = target;

    View view;
    // The source must contain iv_head, tv_title, tv_desc and btn_option with these types, or
    // construction throws IllegalStateException naming the field.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_option, "field 'btn_option' and method 'click'");
    target.btn_option = Utils.castView(view, R.id.btn_option, "field 'btn_option'", Button.class);
    viewOption = view;
    // The debounced listener drops taps that arrive until the main thread re-enables debounced
    // clicks, so a double tap dismisses or navigates only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The close icon has no field on the dialog, so viewClose is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'click'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubInvitationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.btn_option = null;

    // Removing the listeners releases the dialog, which each anonymous listener captures through
    // target.
    viewOption.setOnClickListener(null);
    viewOption = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
