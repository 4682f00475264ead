/*
 * Binds GiftShopDialog's views using ButterKnife. The constructor finds each view by id in the
 * inflated source, stores it in the dialog's package-private field, and routes the five clickable
 * views to the dialog's onClick. unbind clears those fields and listeners and marks the binding as
 * cleared, so a second unbind throws.
 */
package com.dalretec.rabbitapp.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalretec.rabbitapp.R;

public class GiftShopDialog_ViewBinding<T extends GiftShopDialog> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners even after the dialog's
   * fields are cleared.
   */
  private View balanceView;

  private View sendView;

  private View recUserView;

  private View wrapView;

  private View comboView;

  @UiThread
  public GiftShopDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tv_balance' and method 'onClick'");
    target.tv_balance = Utils.castView(view, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    balanceView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a quick double tap on send sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.rv_nick_local = Utils.findRequiredViewAsType(source, R.id.rv_nick_local, "field 'rv_nick_local'", RecyclerView.class);
    target.tv_friend_title = Utils.findRequiredViewAsType(source, R.id.tv_friend_title, "field 'tv_friend_title'", TextView.class);
    target.rv_nick = Utils.findRequiredViewAsType(source, R.id.rv_nick, "field 'rv_nick'", RecyclerView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tl_tab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tl_tab'", TabLayout.class);
    target.iv_rec = Utils.findRequiredViewAsType(source, R.id.iv_rec, "field 'iv_rec'", ImageView.class);
    target.tv_user_title = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tv_user_title'", TextView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rec_user, "field 'll_rec_user' and method 'onClick'");
    target.ll_rec_user = Utils.castView(view, R.id.ll_rec_user, "field 'll_rec_user'", LinearLayout.class);
    recUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wrap, "field 'rl_wrap' and method 'onClick'");
    target.rl_wrap = Utils.castView(view, R.id.rl_wrap, "field 'rl_wrap'", RelativeLayout.class);
    wrapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_combo, "field 'btn_combo' and method 'onClick'");
    // btn_combo is declared as a plain View, so no cast is needed.
    target.btn_combo = view;
    comboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_gift_select = Utils.findRequiredViewAsType(source, R.id.iv_gift_select, "field 'iv_gift_select'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. Calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_balance = null;
    target.btn_send = null;
    target.rv_nick_local = null;
    target.tv_friend_title = null;
    target.rv_nick = null;
    target.pager = null;
    target.tl_tab = null;
    target.iv_rec = null;
    target.tv_user_title = null;
    target.tv_nick = null;
    target.ll_rec_user = null;
    target.rl_wrap = null;
    target.scrollView = null;
    target.btn_combo = null;
    target.tv_time = null;
    target.iv_gift_select = null;

    // Removing the listeners stops the views from calling back into the dialog once the binding is
    // cleared.
    balanceView.setOnClickListener(null);
    balanceView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    recUserView.setOnClickListener(null);
    recUserView = null;
    wrapView.setOnClickListener(null);
    wrapView = null;
    comboView.setOnClickListener(null);
    comboView = null;

    // Clearing target marks the binding as done.
    this.target = null;
  }
}
