/*
 * Shows the login layout without a title bar and sends a tap on the phone-login button on to
 * LoginPhoneActivity.
 */
package com.dalretec.rabbitapp.module.login;

import android.view.View;

import com.pingan.baselibs.base.BaseActivity;
import com.dalretec.rabbitapp.R;

import app.route.Navigator;

/**
 * The login screen: the way in for a user with no saved login.
 */
public class TPLoginActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_tp_login;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        // The activity itself is the listener, so taps arrive in onClick below, which tells
        // buttons apart by id.
        findViewById(R.id.btn_phone_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_phone_login) {
            Navigator.start(this, LoginPhoneActivity.class);
        }
    }
}
