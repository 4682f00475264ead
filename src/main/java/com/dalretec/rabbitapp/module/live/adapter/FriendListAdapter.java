/*
 * Binds each Friend into a cell whose layout the subclass chooses. That layout must contain
 * tv_name, tv_age and iv_avatar.
 */
package com.dalretec.rabbitapp.module.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.Friend;
import com.dalretec.rabbitapp.R;

import image.ImageLoader;

/**
 * A channel's users as cells of the given layout: avatar, name and age.
 */
public abstract class FriendListAdapter extends BaseQuickAdapter<Friend, BaseViewHolder> {

    protected FriendListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Friend item) {
        helper.setText(R.id.tv_name, item.getNickname());
        // The age is turned into a String, because setText with a plain int would be read as a
        // resource id.
        helper.setText(R.id.tv_age, String.valueOf(item.getAge()));
        ImageLoader.load(item.getAvatarUrl(), helper.getView(R.id.iv_avatar));
    }
}
