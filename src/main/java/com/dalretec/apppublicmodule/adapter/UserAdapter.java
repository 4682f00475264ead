/*
 * Binds each MsgUserInfo to an item_gift_user row, with one nickname and one avatar per user.
 */
package com.dalretec.apppublicmodule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.apppublicmodule.R;
import com.dalretec.modellib.data.model.MsgUserInfo;

import image.ImageLoader;

/**
 * A row of the gift shop's recipient lists: avatar and nickname.
 */
public class UserAdapter extends BaseQuickAdapter<MsgUserInfo, BaseViewHolder> {

    public UserAdapter() {
        super(R.layout.item_gift_user);
    }

    @Override
    public void convert(BaseViewHolder helper, MsgUserInfo user) {
        helper.setText(R.id.tv_nick, user.nickname);
        // Uses loadAvatar rather than load, so avatars go through the loader's separate avatar
        // path.
        ImageLoader.loadAvatar(user.avatar, helper.getView(R.id.iv_head));
    }
}
