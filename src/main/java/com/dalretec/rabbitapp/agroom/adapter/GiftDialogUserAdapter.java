/*
 * Shows the users offered as gift targets, each with an avatar and a nickname. A selected user
 * gets a visible mark and a pink name background.
 */
package com.dalretec.rabbitapp.agroom.adapter;

import image.ImageLoader;

import android.widget.ImageView;
import android.widget.TextView;

import cn.mimilive.sysm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.live.agroom.GiftDialogUser;

public class GiftDialogUserAdapter extends BaseQuickAdapter<GiftDialogUser, BaseViewHolder> {
    public GiftDialogUserAdapter() {
        super(R.layout.item_live_gift_user);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GiftDialogUser giftDialogUser) {
        ImageView ivHead = baseViewHolder.getView(R.id.iv_head);
        TextView tvNick = baseViewHolder.getView(R.id.tv_nick);

        tvNick.setText(giftDialogUser.roleName);
        ImageLoader.load(giftDialogUser.avatar, ivHead);

        // In this adapter library, setGone shows the view when the flag is true and hides it with
        // GONE otherwise, so the mark appears only for selected users.
        baseViewHolder.setGone(R.id.iv_selected, giftDialogUser.selected);
        baseViewHolder.setBackgroundRes(R.id.tv_nick, giftDialogUser.selected ? R.drawable.common_bg_pink_round10_sp : R.drawable.common_bg_gray_round);
    }
}
