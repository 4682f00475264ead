/*
 * Binds 38 views of a VideoCallControlView's layout to its fields and sends fourteen ids to its
 * onClick, keeping those views so that unbind can detach them. Every lookup is required, so the
 * layout must contain each id, including the custom VideoCallSurfaceView and BrowserView, before
 * the constructor runs. unbind nulls every field and drops the listeners. It can run only once,
 * because it marks itself cleared by nulling target first.
 */
package com.netease.nim.rabbit.view;

import android.view.View;

import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalretec.rabbitapp.web.BrowserView;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.rabbit.GlobalAnimView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mimilive.sysm.R;

/**
 * Owns only what the constructor attached for one target, which lets unbind undo exactly that.
 */
public class VideoCallControlView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; null means the bindings are already
   * cleared.
   */
  public VideoCallControlView target;

  /**
   * The fourteen views that got a listener, index-aligned with ids; null after unbind.
   */
  public View[] clickViews;

  /**
   * Must run on the UI thread once source holds the layout. A missing id, or a view of the wrong
   * class, throws IllegalStateException with the quoted field text, and the fields after it stay
   * unset.
   */
  @UiThread
  public VideoCallControlView_ViewBinding(final VideoCallControlView target, View source) {
    this.target = target;

    // The layout must declare vSurface as a VideoCallSurfaceView, or the typed lookup fails.
    target.vSurface = Utils.findRequiredViewAsType(source, R.id.vSurface, "field 'vSurface'", VideoCallSurfaceView.class);
    target.btnEndcall = Utils.findRequiredViewAsType(source, R.id.btn_endcall, "field 'btnEndcall'", ImageButton.class);
    target.btnMute = Utils.findRequiredViewAsType(source, R.id.btn_mute, "field 'btnMute'", ImageView.class);
    target.functionBar = Utils.findRequiredViewAsType(source, R.id.function_bar, "field 'functionBar'", RelativeLayout.class);
    target.btnSpeaker = Utils.findRequiredViewAsType(source, R.id.btn_speaker, "field 'btnSpeaker'", ImageView.class);
    target.btnGift = Utils.findRequiredViewAsType(source, R.id.btn_gift, "field 'btnGift'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // Typed as plain View, so any widget may back btn_combo; it is also in the click ids.
    target.btn_combo = Utils.findRequiredViewAsType(source, R.id.btn_combo, "field 'btn_combo'", View.class);
    target.inputBar = Utils.findRequiredViewAsType(source, R.id.input_bar, "field 'inputBar'", LinearLayout.class);
    target.btnMsg = Utils.findRequiredViewAsType(source, R.id.btn_msg, "field 'btnMsg'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.llGuard = Utils.findRequiredViewAsType(source, R.id.ll_guard, "field 'llGuard'", LinearLayout.class);
    target.ivGuard = Utils.findRequiredViewAsType(source, R.id.iv_guard, "field 'ivGuard'", ImageView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.extraFunctionLayout = Utils.findRequiredViewAsType(source, R.id.extra_function_layout, "field 'extraFunctionLayout'", RelativeLayout.class);
    target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", ImageView.class);
    target.vGlobAnim = Utils.findRequiredViewAsType(source, R.id.vGlobAnim, "field 'vGlobAnim'", GlobalAnimView.class);
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rvMsg, "field 'rvMsg'", RecyclerView.class);
    target.ivShell = Utils.findRequiredViewAsType(source, R.id.iv_shell, "field 'ivShell'", ImageView.class);
    target.tvShell = Utils.findRequiredViewAsType(source, R.id.tv_shell, "field 'tvShell'", TextView.class);
    target.llShell = Utils.findRequiredViewAsType(source, R.id.ll_shell, "field 'llShell'", LinearLayout.class);
    target.flagLayout = Utils.findRequiredViewAsType(source, R.id.flag_layout, "field 'flagLayout'", LinearLayout.class);
    target.llIntimacy = Utils.findRequiredViewAsType(source, R.id.ll_intimacy, "field 'llIntimacy'", LinearLayout.class);
    target.tvIntimacyDesc = Utils.findRequiredViewAsType(source, R.id.tv_intimacy_desc, "field 'tvIntimacyDesc'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btnCloseCamera = Utils.findRequiredViewAsType(source, R.id.btn_close_camera, "field 'btnCloseCamera'", ImageView.class);
    target.btnSwitchCamera = Utils.findRequiredViewAsType(source, R.id.btn_switch_camera, "field 'btnSwitchCamera'", ImageView.class);
    target.ivIntimacy = Utils.findRequiredViewAsType(source, R.id.iv_intimacy, "field 'ivIntimacy'", ImageView.class);
    target.avchatVideoTime = Utils.findRequiredViewAsType(source, R.id.avchat_video_time, "field 'avchatVideoTime'", Chronometer.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.avchatVideoHead = Utils.findRequiredViewAsType(source, R.id.avchat_video_head, "field 'avchatVideoHead'", HeadImageView.class);
    target.tvCharm = Utils.findRequiredViewAsType(source, R.id.tv_charm, "field 'tvCharm'", TextView.class);
    target.attention_tv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attention_tv'", TextView.class);
    target.charmLayout = Utils.findRequiredViewAsType(source, R.id.charm_layout, "field 'charmLayout'", LinearLayout.class);
    // webView and rl_web are only bound here; nothing in this class loads content into the
    // browser.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BrowserView.class);
    target.rl_web = Utils.findRequiredViewAsType(source, R.id.rl_web, "field 'rl_web'", RelativeLayout.class);
    // Plain View typed, and also in the click ids, so a tap on it reaches onClick like the buttons
    // do.
    target.action_drag_iv = Utils.findRequiredViewAsType(source, R.id.action_drag_iv, "field 'action_drag_iv'", View.class);

    // Each of these ids reaches onClick; the debouncing listener drops a second tap in the same frame.
    int[] ids = {R.id.btn_endcall, R.id.btn_msg, R.id.btn_speaker, R.id.btn_mute, R.id.btn_close_camera, R.id.btn_switch_camera, R.id.btn_combo, R.id.btn_gift, R.id.btn_send, R.id.ll_guard, R.id.btn_dice, R.id.attention_tv, R.id.action_drag_iv, R.id.iv_hide};
    // btn_dice and iv_hide get a listener but no field, so the target sees them only as the View
    // passed to onClick.
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // One forwarding listener per view, so a single onClick on the target serves all fourteen
      // ids.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Uses the final constructor parameter, not the field, so forwarding does not depend on
          // this.target; unbind stops it by removing the listener.
          target.onClick(p0);
        }
      });
    }
  }

  /**
   * Fields go to null and listeners are removed. A second call throws IllegalStateException, and
   * an override must call super, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoCallControlView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so the check above rejects a repeat call even if a later step
    // throws.
    this.target = null;

    // Mirrors the constructor field for field; a field bound there without a line here would keep
    // its view after unbind.
    target.vSurface = null;
    target.btnEndcall = null;
    target.btnMute = null;
    target.functionBar = null;
    target.btnSpeaker = null;
    target.btnGift = null;
    target.timeTv = null;
    target.btn_combo = null;
    target.inputBar = null;
    target.btnMsg = null;
    target.etInput = null;
    target.btnSend = null;
    target.llGuard = null;
    target.ivGuard = null;
    target.tvJifen = null;
    target.extraFunctionLayout = null;
    target.giftIv = null;
    target.vGlobAnim = null;
    target.rvMsg = null;
    target.ivShell = null;
    target.tvShell = null;
    target.llShell = null;
    target.flagLayout = null;
    target.llIntimacy = null;
    target.tvIntimacyDesc = null;
    target.tvDesc = null;
    target.btnCloseCamera = null;
    target.btnSwitchCamera = null;
    target.ivIntimacy = null;
    target.avchatVideoTime = null;
    target.tvNick = null;
    target.avchatVideoHead = null;
    target.tvCharm = null;
    target.attention_tv = null;
    target.charmLayout = null;
    target.webView = null;
    target.rl_web = null;
    target.action_drag_iv = null;

    // Removing the listeners ends the path from these views to the target; clickViews is non-null
    // on the first unbind because the constructor always fills it.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
