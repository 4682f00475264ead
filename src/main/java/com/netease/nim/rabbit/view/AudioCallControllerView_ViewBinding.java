/*
 * Binds the views of an AudioCallControllerView's layout to 32 of its fields and sends eight ids
 * to its onClick, then undoes both in unbind. The constructor looks up every id under the given
 * source view and casts it to the field's type, so the layout must already contain all of them.
 * The only state kept is the target and the views that got a listener. unbind clears the target's
 * fields, detaches those listeners and can run only once.
 */
package com.netease.nim.rabbit.view;

import android.view.View;

import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.rabbit.GlobalAnimView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.demo.R;

/**
 * Pairs one target with the listeners attached for it, so that unbind can reverse exactly what the
 * constructor set.
 */
public class AudioCallControllerView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null here is what marks the binding as
   * already cleared.
   */
  public AudioCallControllerView target;

  /**
   * The views that got a listener, in the order of ids; unbind walks this array to detach them,
   * and it is null afterwards.
   */
  public View[] clickViews;

  /**
   * Must run on the UI thread once source holds the inflated layout. Every lookup is required, so
   * a missing id throws an IllegalStateException carrying the quoted field text, and the fields
   * after it stay unset.
   */
  @UiThread
  public AudioCallControllerView_ViewBinding(final AudioCallControllerView target, View source) {
    this.target = target;

    // Each lookup stands alone and follows no layout order, so adding a view takes one line here
    // and one matching null in unbind.
    target.bgHead = Utils.findRequiredViewAsType(source, R.id.group_avchat_audioMode_hasVideo_background, "field 'bgHead'", ImageView.class);
    target.tvTuhaoLabel = Utils.findRequiredViewAsType(source, R.id.tv_tuhao_level, "field 'tvTuhaoLabel'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nick_avChat_audio, "field 'tvNickname'", TextView.class);
    target.avchatVideoTime = Utils.findRequiredViewAsType(source, R.id.miss_video_time_out_time, "field 'avchatVideoTime'", Chronometer.class);
    target.charmLayout = Utils.findRequiredViewAsType(source, R.id.ll_charm, "field 'charmLayout'", LinearLayout.class);
    target.tvCharm = Utils.findRequiredViewAsType(source, R.id.tv_charm_level, "field 'tvCharm'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.ivLevelLabel = Utils.findRequiredViewAsType(source, R.id.iv_guard_level_label, "field 'ivLevelLabel'", ImageView.class);
    target.vGlobAnim = Utils.findRequiredViewAsType(source, R.id.v_glob_anim, "field 'vGlobAnim'", GlobalAnimView.class);
    target.llGuard = Utils.findRequiredViewAsType(source, R.id.ll_guard, "field 'llGuard'", LinearLayout.class);
    target.tvGuard = Utils.findRequiredViewAsType(source, R.id.tv_guard, "field 'tvGuard'", TextView.class);
    target.ivGuard = Utils.findRequiredViewAsType(source, R.id.iv_guard, "field 'ivGuard'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llIntimacy = Utils.findRequiredViewAsType(source, R.id.ll_intimacy, "field 'llIntimacy'", LinearLayout.class);
    target.llShell = Utils.findRequiredViewAsType(source, R.id.ll_shell, "field 'llShell'", LinearLayout.class);
    target.ivShell = Utils.findRequiredViewAsType(source, R.id.iv_shell, "field 'ivShell'", ImageView.class);
    target.tvShell = Utils.findRequiredViewAsType(source, R.id.tv_shell, "field 'tvShell'", TextView.class);
    target.llLevelLabel = Utils.findRequiredViewAsType(source, R.id.ll_level_label, "field 'llLevelLabel'", LinearLayout.class);
    target.flagLabelLayout = Utils.findRequiredViewAsType(source, R.id.ll_flag_label, "field 'flagLabelLayout'", LinearLayout.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.ivIntimacy = Utils.findRequiredViewAsType(source, R.id.iv_intimacy_level_label, "field 'ivIntimacy'", ImageView.class);
    target.functionBar = Utils.findRequiredViewAsType(source, R.id.function_bar, "field 'functionBar'", RelativeLayout.class);
    target.inputBar = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'inputBar'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // btn_speaker and btn_mute get a field here and are also in the click ids below, so the same
    // views carry a field and a listener.
    target.btnSpeaker = Utils.findRequiredViewAsType(source, R.id.btn_speaker, "field 'btnSpeaker'", ImageView.class);
    target.btnMute = Utils.findRequiredViewAsType(source, R.id.btn_mute, "field 'btnMute'", ImageView.class);
    // Typed as plain View, so any widget class may back btn_combo in the layout.
    target.btn_combo = Utils.findRequiredViewAsType(source, R.id.btn_combo, "field 'btn_combo'", View.class);
    target.tvIntimacyDesc = Utils.findRequiredViewAsType(source, R.id.v_intimacy_desc, "field 'tvIntimacyDesc'", TextView.class);
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    // The cast succeeds only if the layout declares tv_avChat_peopleName as a HeadImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.tv_avChat_peopleName, "field 'ivHead'", HeadImageView.class);
    target.giftIv = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'giftIv'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'timeTv'", TextView.class);

    // Each of these ids reaches onClick; the debouncing listener drops a second tap in the same frame.
    int[] ids = {R.id.btn_msg, R.id.btn_gift, R.id.btn_speaker, R.id.btn_mute, R.id.btn_send, R.id.btn_endcall, R.id.btn_combo, R.id.ll_guard};
    // Sized from ids, so clickViews and ids stay index-aligned; each click view is looked up again
    // with findRequiredView.
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // A new forwarding listener per view, so the one onClick of the target handles all eight ids
      // and gets the tapped view as its argument.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // This is the final constructor parameter, not the field, so a tap still reaches the
          // view after unbind nulls this.target, until unbind removes the listener too.
          target.onClick(p0);
        }
      });
    }
  }

  /**
   * Reverses the constructor: fields go to null and listeners are removed. A second call throws
   * IllegalStateException because this.target is already null, and an override must call super, as
   * CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    AudioCallControllerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above stops any repeat call even if a later
    // step throws.
    this.target = null;

    // Each field set in the constructor is nulled here; a field added there without a line here
    // keeps its view after unbind.
    target.bgHead = null;
    target.tvTuhaoLabel = null;
    target.tvNickname = null;
    target.avchatVideoTime = null;
    target.charmLayout = null;
    target.tvCharm = null;
    target.tvJifen = null;
    target.ivLevelLabel = null;
    target.vGlobAnim = null;
    target.llGuard = null;
    target.tvGuard = null;
    target.ivGuard = null;
    target.tvDesc = null;
    target.llIntimacy = null;
    target.llShell = null;
    target.ivShell = null;
    target.tvShell = null;
    target.llLevelLabel = null;
    target.flagLabelLayout = null;
    target.llLabel = null;
    target.ivIntimacy = null;
    target.functionBar = null;
    target.inputBar = null;
    target.etInput = null;
    target.btnSpeaker = null;
    target.btnMute = null;
    target.btn_combo = null;
    target.tvIntimacyDesc = null;
    target.rvMsg = null;
    target.ivHead = null;
    target.giftIv = null;
    target.timeTv = null;

    // Detaching the listeners ends the path from these views to the target; clickViews is non-null
    // on the first unbind because the constructor always fills it.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
