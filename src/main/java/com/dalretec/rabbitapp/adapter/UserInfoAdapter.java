/*
 * Fills item_user_info rows from UserInfo_Profile records: tv_info_name gets the name and
 * tv_info_value the value, both read through Realm's realmGet$ getters.
 */
package com.dalretec.rabbitapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.UserInfo_Profile;

import cn.mimilive.sysm.R;

/**
 * The profile's entries: each one's name and value.
 */
public class UserInfoAdapter extends BaseQuickAdapter<UserInfo_Profile, BaseViewHolder> {

    public UserInfoAdapter() {
        super(R.layout.item_user_info);
    }

    @Override
    public void convert(BaseViewHolder helper, UserInfo_Profile item) {
        helper.setText(R.id.tv_info_name, item.realmGet$name()).setText(R.id.tv_info_value, item.realmGet$value());
    }
}
