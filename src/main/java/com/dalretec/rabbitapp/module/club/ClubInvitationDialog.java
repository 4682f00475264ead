/*
 * Shows a club invitation with an avatar, a title, a description and one action button styled from
 * the invitation's button data. Tapping the button opens that button's link target and closes the
 * dialog. setInvitation must be called before init runs, or init leaves every view as the layout
 * set it.
 */
package com.dalretec.rabbitapp.module.club;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pingan.baselibs.base.BaseDialogFragment;
import com.dalretec.modellib.data.model.ButtonInfo;
import com.dalretec.rabbitapp.R;

import app.lib.base.utils.ScreenUtils;
import image.ImageLoader;
import com.dalretec.modellib.data.model.club.ClubInviteDetailInfo;
import link.LinkNavigator;

public class ClubInvitationDialog extends BaseDialogFragment {

  @BindView(R.id.iv_head)
  public ImageView iv_head;
  @BindView(R.id.tv_title)
  public TextView tv_title;
  @BindView(R.id.tv_desc)
  public TextView tv_desc;
  @BindView(R.id.btn_option)
  public Button btn_option;

  public ClubInviteDetailInfo invitation;

  @Override
  public int getLayoutID() {
    return R.layout.dialog_club_invite;
  }


  /**
   * Returns this, so the call can be chained while the dialog is built.
   */
  public ClubInvitationDialog setInvitation(ClubInviteDetailInfo invitation) {
    this.invitation = invitation;
    return this;
  }

  @OnClick({R.id.iv_close, R.id.btn_option})
  public void click(View view) {
    switch (view.getId()) {
      case R.id.iv_close:
        dismiss();
        break;
      case R.id.btn_option:
        // Any tap on the button dismisses the dialog, even when there is no invitation or button
        // to open.
        if (invitation != null && invitation.button != null)
          LinkNavigator.open(getActivity(), invitation.button.getTarget());
        dismiss();
        break;
    }
  }

  @Override
  public int getDialogWidth() {
    // Together with getDiaLogHeight, this makes the dialog cover the whole screen.
    return ScreenUtils.screenWidth;
  }

  @Override
  public int getDiaLogHeight() {
    return ScreenUtils.screenHeight;
  }

  @Override
  public void init() {
    if (invitation == null) return;
    tv_title.setText(invitation.title);
    tv_desc.setText(invitation.desc);
    ImageLoader.loadImage(invitation.avatar, iv_head);

    try {
      // If button is null, info.getText() throws NullPointerException, which the catch below
      // handles by using the default background.
      ButtonInfo info = invitation.button;
      btn_option.setText(info.getText());

      // An empty bgColor keeps the drawable; otherwise the button gets a solid fill with corners
      // of 100dp radius.
      if (TextUtils.isEmpty(info.getBgColor())) {
        btn_option.setBackgroundResource(R.drawable.bg_club_invite_accept);
      } else {
        int radius = ScreenUtils.dp2px(100f);
        // 背景色
        int bgColor = Color.parseColor(TextUtils.isEmpty(info.getBgColor()) ? "#FFD832" : info.getBgColor());
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(bgColor);
        gradientDrawable.setCornerRadius(radius);

        btn_option.setBackground(gradientDrawable);
      }

      // 文字色
      int textColor = Color.parseColor(TextUtils.isEmpty(info.getTextColor()) ? "#AD5400" : info.getTextColor());
      btn_option.setTextColor(textColor);
    } catch (Exception e) {
      // Also handles the IllegalArgumentException that Color.parseColor throws for a malformed
      // color string.
      btn_option.setBackgroundResource(R.drawable.bg_club_invite_accept);
    }
  }
}
