package com.dalretec.rabbitapp.module.mine;

import com.dalretec.rabbitapp.ui.activity.PageActivity;

import cn.mimilive.sysm.R;

/**
 * The plain form of the VIP centre.
 */
public class VipCenterActivity extends PageActivity {

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.vip_center);
    }
}
