/*
 * Reuses PageActivity's empty content but ignores the title extra and always shows the
 * edit-profile string.
 */
package com.dalretec.rabbitapp.ui.activity;


import cn.mimilive.sysm.R;

/**
 * The plain form of this screen: its title.
 */
public class EditMainActivity extends PageActivity {

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.edit_profile);
    }
}
