/*
 * Opens the photo-management page with a back control and the manage_photos title; everything else
 * comes from PageActivity.
 */
package com.dalretec.rabbitapp.module.mine;

import com.dalretec.rabbitapp.ui.activity.PageActivity;

import cn.mimilive.sysm.R;

/**
 * The plain form of this screen: its title.
 */
public class ManagePhotoActivity extends PageActivity {

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.manage_photos);
    }
}
