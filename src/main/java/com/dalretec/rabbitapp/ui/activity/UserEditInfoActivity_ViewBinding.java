/*
 * Connects the edit-info activity to its inflated layout. The constructor looks up eighteen views
 * by id into the activity's fields and attaches a DebouncedClickListener to nine views, each of
 * which forwards the click to the activity's single onClick. The binding keeps its own references
 * to those nine click views, since only verify_btn among them also lands in an activity field.
 * unbind reverses all of this once: it nulls the activity fields, detaches every listener and
 * drops the target, and a second call throws.
 */
package com.dalretec.rabbitapp.ui.activity;

import app.widget.DebouncedClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.mimilive.sysm.R;

public class UserEditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that bindings were
   * already cleared.
   */
  public UserEditInfoActivity target;

  /**
   * The nine View fields below hold the click targets so that unbind can remove their listeners;
   * they are non-null only between construction and unbind.
   */
  public View verifyBtnView;

  public View backIvView;

  public View interestTvView;

  public View wantTvView;

  public View signatureView;

  public View avatarView;

  public View videoView;

  public View editInfoView;

  public View previewView;

  /**
   * Must run on the UI thread after source has its layout inflated. Each Utils lookup throws
   * IllegalStateException, naming the quoted field or method, when the id is not found under
   * source, and the typed variants also fail when the view has another class.
   */
  @UiThread
  public UserEditInfoActivity_ViewBinding(UserEditInfoActivity target, View source) {
    this.target = target;
    target.default_avatar_img = Utils.findRequiredViewAsType(source, R.id.default_avatar_img, "field 'default_avatar_img'", ImageView.class);
    target.avatar_image = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatar_image'", ImageView.class);
    target.verify_ll = Utils.findRequiredViewAsType(source, R.id.verify_ll, "field 'verify_ll'", LinearLayout.class);
    target.default_video_img = Utils.findRequiredViewAsType(source, R.id.default_video_img, "field 'default_video_img'", ImageView.class);
    target.video_image = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'video_image'", ImageView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    // verify_btn is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and the raw view is kept for unbind.
    View verifyBtn = Utils.findRequiredView(source, R.id.verify_btn, "field 'verify_btn' and method 'onClick'");
    target.verify_btn = Utils.castView(verifyBtn, R.id.verify_btn, "field 'verify_btn'", TextView.class);
    this.verifyBtnView = verifyBtn;
    // Every listener calls the same target.onClick, so the activity tells the nine sources apart
    // by the clicked view's id.
    verifyBtn.setOnClickListener(new DebouncedClickListener() {
          @Override
          public void doClick(View view) {
              target.onClick(view);
          }
      });
    target.verify_rv = Utils.findRequiredViewAsType(source, R.id.verify_rv, "field 'verify_rv'", RecyclerView.class);
    target.empty_sign_tv = Utils.findRequiredViewAsType(source, R.id.empty_sign_tv, "field 'empty_sign_tv'", TextView.class);
    target.sign_tv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'sign_tv'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.info_rv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'info_rv'", RecyclerView.class);
    target.interest_rv = Utils.findRequiredViewAsType(source, R.id.interest_rv, "field 'interest_rv'", RecyclerView.class);
    target.empty_interest_tv = Utils.findRequiredViewAsType(source, R.id.empty_interest_tv, "field 'empty_interest_tv'", TextView.class);
    target.want_rv = Utils.findRequiredViewAsType(source, R.id.want_rv, "field 'want_rv'", RecyclerView.class);
    target.empty_want_tv = Utils.findRequiredViewAsType(source, R.id.empty_want_tv, "field 'empty_want_tv'", TextView.class);
    // From here on the click views exist only in this binding; the activity gets no field for
    // them.
    View backIv = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    this.backIvView = backIv;
    backIv.setOnClickListener(new DebouncedClickListener() {
          @Override
          public void doClick(View view) {
              target.onClick(view);
          }
      });
    View interestTv = Utils.findRequiredView(source, R.id.interest_tv, "method 'onClick'");
    this.interestTvView = interestTv;
    interestTv.setOnClickListener(new DebouncedClickListener() {
          @Override
          public void doClick(View view) {
              target.onClick(view);
          }
      });
    View wantTv = Utils.findRequiredView(source, R.id.want_tv, "method 'onClick'");
    this.wantTvView = wantTv;
    wantTv.setOnClickListener(new DebouncedClickListener() {
          @Override
          public void doClick(View view) {
              target.onClick(view);
          }
      });
    View llSignature = Utils.findRequiredView(source, R.id.ll_signature, "method 'onClick'");
    this.signatureView = llSignature;
    llSignature.setOnClickListener(new DebouncedClickListener() {
          @Override
          public void doClick(View view) {
              target.onClick(view);
          }
      });
    View avatarLl = Utils.findRequiredView(source, R.id.avatar_ll, "method 'onClick'");
    this.avatarView = avatarLl;
    avatarLl.setOnClickListener(new DebouncedClickListener() {
          @Override
          public void doClick(View view) {
              target.onClick(view);
          }
      });
    View videoLl = Utils.findRequiredView(source, R.id.video_ll, "method 'onClick'");
    this.videoView = videoLl;
    videoLl.setOnClickListener(new DebouncedClickListener() {
          @Override
          public void doClick(View view) {
              target.onClick(view);
          }
      });
    View editInfoTv = Utils.findRequiredView(source, R.id.edit_info_tv, "method 'onClick'");
    this.editInfoView = editInfoTv;
    editInfoTv.setOnClickListener(new DebouncedClickListener() {
          @Override
          public void doClick(View view) {
              target.onClick(view);
          }
      });
    View previewTv = Utils.findRequiredView(source, R.id.preview_tv, "method 'onClick'");
    this.previewView = previewTv;
    previewTv.setOnClickListener(new DebouncedClickListener() {
          @Override
          public void doClick(View view) {
              target.onClick(view);
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be nulled first while the rest of the method still reaches
    // the activity.
    UserEditInfoActivity target = this.target;
    if (target != null) {
      this.target = null;
      target.default_avatar_img = null;
      target.avatar_image = null;
      target.verify_ll = null;
      target.default_video_img = null;
      target.video_image = null;
      target.rv_photo = null;
      target.verify_btn = null;
      target.verify_rv = null;
      target.empty_sign_tv = null;
      target.sign_tv = null;
      target.tv_name = null;
      target.tv_age = null;
      target.tv_city = null;
      target.info_rv = null;
      target.interest_rv = null;
      target.empty_interest_tv = null;
      target.want_rv = null;
      target.empty_want_tv = null;
      // Each anonymous listener captures the activity, so clearing the listeners stops these views
      // from keeping it reachable after unbind.
      this.verifyBtnView.setOnClickListener(null);
      this.verifyBtnView = null;
      this.backIvView.setOnClickListener(null);
      this.backIvView = null;
      this.interestTvView.setOnClickListener(null);
      this.interestTvView = null;
      this.wantTvView.setOnClickListener(null);
      this.wantTvView = null;
      this.signatureView.setOnClickListener(null);
      this.signatureView = null;
      this.avatarView.setOnClickListener(null);
      this.avatarView = null;
      this.videoView.setOnClickListener(null);
      this.videoView = null;
      this.editInfoView.setOnClickListener(null);
      this.editInfoView = null;
      this.previewView.setOnClickListener(null);
      this.previewView = null;
      return;
    }
    // Reached only on a repeat unbind, because the first call set target to null.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
