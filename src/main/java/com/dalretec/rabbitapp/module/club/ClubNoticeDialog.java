/*
 * Shows a club notice as a dialog anchored to the top of the screen, 30dp narrower than the
 * screen, with an optional title, description and picture. setNotice stores the data; init moves
 * the window 50dp down and renders it through showNotice. showNotice hides each empty part and
 * loads the picture with Glide, sizing the image view to fit inside the screen less 60dp on each
 * axis.
 */
package com.dalretec.rabbitapp.module.club;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pingan.baselibs.base.BaseDialogFragment;
import com.dalretec.rabbitapp.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.lib.base.utils.ScreenUtils;
import com.dalretec.modellib.data.model.avclub.ClubNoticeInfo;

public class ClubNoticeDialog extends BaseDialogFragment {

  @BindView(R.id.tv_title)
  public TextView tv_title;
  @BindView(R.id.tv_desc)
  public TextView tv_desc;
  @BindView(R.id.iv_pic)
  public ImageView iv_pic;

  public ClubNoticeInfo notice;

  @Override
  public int getLayoutID() {
    return R.layout.dialog_club_notice;
  }

  @Override
  public int getDialogWidth() {
    // The 30dp cut, split by horizontal centering, leaves about 15dp on each side.
    return ScreenUtils.screenWidth - ScreenUtils.dip2px(getContext(), 30f);
  }

  @Override
  public int getDialogStyle() {
    return R.style.top_float_dialog;
  }

  @Override
  public int getGravity() {
    return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
  }

  public ClubNoticeDialog setNotice(ClubNoticeInfo notice) {
    this.notice = notice;
    return this;
  }

  @Override
  public void init() {
    try {
      // With TOP gravity, y is the offset from the top edge; if the dialog or window is null, the
      // exception is caught and the dialog stays at the edge.
      getDialog().getWindow().getAttributes().y = ScreenUtils.dip2px(getActivity(), 50f);
    } catch (Exception e) {
      e.printStackTrace();
    }
    showNotice(notice);
  }

  public void showNotice(ClubNoticeInfo notice) {
    // A null notice leaves the views as the layout set them.
    if (notice == null) return;
    if (TextUtils.isEmpty(notice.title)) {
      // GONE removes the space a blank title would take, so the description moves up.
      tv_title.setVisibility(View.GONE);
    } else {
      tv_title.setText(notice.title);
      tv_title.setVisibility(View.VISIBLE);
    }

    if (TextUtils.isEmpty(notice.desc)) {
      tv_desc.setVisibility(View.GONE);
    } else {
      tv_desc.setText(notice.desc);
      tv_desc.setVisibility(View.VISIBLE);
    }

    if (!TextUtils.isEmpty(notice.imageUrl)) {
      // Both limits are fixed before the load, so the callback uses the screen size as it was when
      // the load started.
      final int maxWidth = ScreenUtils.screenWidth - ScreenUtils.dip2px(getContext(), 60f);
      final int maxHeight = ScreenUtils.screenHeight - ScreenUtils.dip2px(getContext(), 60f);
      //加载图片
      Glide.with(getActivity())
          .load(notice.imageUrl)
          .into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
              if (resource == null) return;
              int width = resource.getIntrinsicWidth();
              int height = resource.getIntrinsicHeight();
              // Width over height, computed in float so that integer division does not truncate
              // it.
              float aspectRatio = width / (float) height;

              // Only the longer side is capped. For example, a 1000x500 image with maxWidth 900
              // takes the else branch and becomes 900x450 (900 / 2.0); a square image also takes
              // the else branch.
              boolean overHeight = height > width;
              if (overHeight) {
                if (height > maxHeight) {
                  height = maxHeight;
                  width = (int) (aspectRatio * height);
                }

              } else {
                if (width > maxWidth) {
                  width = maxWidth;
                  height = (int) (width / aspectRatio);
                }
              }

              // The existing layout params are changed in place, and the new size applies when the
              // image view is next laid out.
              ViewGroup.LayoutParams para1 = iv_pic.getLayoutParams();
              para1.width = width;
              para1.height = height;
              iv_pic.setImageDrawable(resource);
            }
          });

      // Made visible at once, before the image arrives, so it shows at its layout size until
      // onResourceReady runs.
      iv_pic.setVisibility(View.VISIBLE);

    } else {
      iv_pic.setVisibility(View.GONE);
    }
  }
}
