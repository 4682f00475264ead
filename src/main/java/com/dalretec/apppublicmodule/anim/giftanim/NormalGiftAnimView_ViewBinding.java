/*
 * Butter Knife binding for NormalGiftAnimView. It looks up the five annotated views by id in the
 * source view and stores them in the target's fields. unbind nulls those fields and the target
 * reference again.
 */
package com.dalretec.apppublicmodule.anim.giftanim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalretec.apppublicmodule.R;

public class NormalGiftAnimView_ViewBinding<T extends NormalGiftAnimView> implements Unbinder {
  protected T target;

  @UiThread
  public NormalGiftAnimView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name only goes into that error message.
    target.giftIv = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'giftIv'", ImageView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headIv'", ImageView.class);
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'nickTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTv'", TextView.class);
    target.rl_reward = Utils.findRequiredViewAsType(source, R.id.rl_reward, "field 'rl_reward'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.giftIv = null;
    target.headIv = null;
    target.nickTv = null;
    target.descTv = null;
    target.rl_reward = null;

    this.target = null;
  }
}
