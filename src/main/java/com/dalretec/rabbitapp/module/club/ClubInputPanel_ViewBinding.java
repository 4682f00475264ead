/*
 * Binds ClubInputPanel's widgets to its fields and sends taps from twelve views to its single
 * click(View) method, using ButterKnife's lookup helpers. The constructor finds each view by id
 * under the source view and stores it on the panel. It also keeps its own reference to each
 * clickable view so that unbind can detach that view's listener later. unbind clears the panel's
 * fields and those listeners, and it may run only once for each binding.
 */
package com.dalretec.rabbitapp.module.club;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalretec.rabbitapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClubInputPanel_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also records whether this binding is still live.
   */
  public ClubInputPanel target;

  /**
   * Clickable views are kept here and not read back from the panel, because the edit-hint view has
   * no panel field and unbind still has to reach it.
   */
  public View viewSend;

  public View viewBarrageSwitch;

  public View viewGift;

  public View viewDice;

  public View viewRedpacket;

  public View viewCameraToggle;

  public View viewAudioLinkToggle;

  public View viewMicToggle;

  public View viewCameraSwitch;

  public View viewLinkApply;

  public View viewFishGame;

  public View viewEditHint;

  @UiThread
  public ClubInputPanel_ViewBinding(ClubInputPanel target) {
    // Uses the panel itself as the root for every lookup, so all bound ids must be inside the
    // panel's own view tree.
    this(target, target);
  }

  @UiThread
  public ClubInputPanel_ViewBinding(final ClubInputPanel target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view has another type, so a layout without any of these ids fails at
    // construction.
    target.llOption = Utils.findRequiredViewAsType(source, R.id.ll_bottom_option, "field 'llOption'", LinearLayout.class);
    target.llInputView = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInputView'", LinearLayout.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'messageEditText'", EditText.class);
    // btn_send is stored as a plain View with no cast, so any widget type works for it.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'sendMessageButtonInInputBar' and method 'click'");
    target.sendMessageButtonInInputBar = view;
    viewSend = view;
    // DebouncingOnClickListener passes one tap and then ignores taps on every debounced listener
    // until the main thread re-enables them on a later posted message, so a quick double tap
    // reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_barrage_switch, "field 'barrageSwitch' and method 'click'");
    // The listener goes on the found view and the cast result goes to the panel field; both are
    // the same object.
    target.barrageSwitch = Utils.castView(view, R.id.iv_barrage_switch, "field 'barrageSwitch'", ImageView.class);
    viewBarrageSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'iv_gift' and method 'click'");
    target.iv_gift = Utils.castView(view, R.id.iv_gift, "field 'iv_gift'", ImageView.class);
    viewGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dice, "field 'iv_dice' and method 'click'");
    target.iv_dice = Utils.castView(view, R.id.iv_dice, "field 'iv_dice'", ImageView.class);
    viewDice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_redpacket, "field 'iv_redpacket' and method 'click'");
    target.iv_redpacket = Utils.castView(view, R.id.iv_redpacket, "field 'iv_redpacket'", ImageView.class);
    viewRedpacket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera_toggle, "field 'iv_camera_toggle' and method 'click'");
    target.iv_camera_toggle = Utils.castView(view, R.id.iv_camera_toggle, "field 'iv_camera_toggle'", ImageView.class);
    viewCameraToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio_link_toggle, "field 'iv_audio_link_toggle' and method 'click'");
    target.iv_audio_link_toggle = Utils.castView(view, R.id.iv_audio_link_toggle, "field 'iv_audio_link_toggle'", ImageView.class);
    viewAudioLinkToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mic_toggle, "field 'iv_mic_toggle' and method 'click'");
    target.iv_mic_toggle = Utils.castView(view, R.id.iv_mic_toggle, "field 'iv_mic_toggle'", ImageView.class);
    viewMicToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera_switch, "field 'iv_camera_switch' and method 'click'");
    target.iv_camera_switch = Utils.castView(view, R.id.iv_camera_switch, "field 'iv_camera_switch'", ImageView.class);
    viewCameraSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link_apply, "field 'tv_link_apply' and method 'click'");
    // Unlike the image buttons around it, the link-apply view is cast to TextView.
    target.tv_link_apply = Utils.castView(view, R.id.tv_link_apply, "field 'tv_link_apply'", TextView.class);
    viewLinkApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fish_game, "field 'iv_fish_game' and method 'click'");
    target.iv_fish_game = Utils.castView(view, R.id.iv_fish_game, "field 'iv_fish_game'", ImageView.class);
    viewFishGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The edit hint is bound only for clicks, so viewEditHint is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_edit_hint, "method 'click'");
    viewEditHint = view;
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
    ClubInputPanel target = this.target;
    // A second unbind throws instead of doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as spent even if a later step throws.
    this.target = null;

    // Nulling the panel's fields drops its references to the views, so they are not used after
    // unbinding.
    target.llOption = null;
    target.llInputView = null;
    target.messageEditText = null;
    target.sendMessageButtonInInputBar = null;
    target.barrageSwitch = null;
    target.iv_gift = null;
    target.iv_dice = null;
    target.iv_redpacket = null;
    target.iv_camera_toggle = null;
    target.iv_audio_link_toggle = null;
    target.iv_mic_toggle = null;
    target.iv_camera_switch = null;
    target.tv_link_apply = null;
    target.iv_fish_game = null;

    // Each anonymous listener captures the panel through the final target parameter, so removing
    // the listeners stops the views from keeping the panel reachable.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewBarrageSwitch.setOnClickListener(null);
    viewBarrageSwitch = null;
    viewGift.setOnClickListener(null);
    viewGift = null;
    viewDice.setOnClickListener(null);
    viewDice = null;
    viewRedpacket.setOnClickListener(null);
    viewRedpacket = null;
    viewCameraToggle.setOnClickListener(null);
    viewCameraToggle = null;
    viewAudioLinkToggle.setOnClickListener(null);
    viewAudioLinkToggle = null;
    viewMicToggle.setOnClickListener(null);
    viewMicToggle = null;
    viewCameraSwitch.setOnClickListener(null);
    viewCameraSwitch = null;
    viewLinkApply.setOnClickListener(null);
    viewLinkApply = null;
    viewFishGame.setOnClickListener(null);
    viewFishGame = null;
    viewEditHint.setOnClickListener(null);
    viewEditHint = null;
  }
}
