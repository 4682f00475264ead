/*
 * Hosts one phone login form at a time in fl_content: the code form for type 1, the password form
 * for any other type. init shows the password form, and either form can call switchLoginType to
 * swap. initView reads the device token before init builds the first form, so every form receives
 * it. Back and onClick both return to the login screen and close this one.
 */
package com.dalretec.rabbitapp.module.login;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.dalretec.rabbitapp.R;

import app.route.Navigator;
import core.app.main.module.listener.LoginTypeListener;

/**
 * 手机号登录
 */

public class LoginPhoneActivity extends BaseActivity implements LoginTypeListener {
	@BindView(R.id.fl_content)
	public FrameLayout fl_content;

	/**
	 * "" when none is stored; read once in initView and copied into each new form.
	 */
	public String deviceToken;

	/**
	 * 切换登录方式
	 */
	@Override
	public void switchLoginType(int loginType) {
		showLoginView(loginType);
	}

	private void showLoginView(int type) {
		//1 是验证码登陆
		//2 是密码登陆
		boolean isSMSCodeType = type == 1;
		setTitle(isSMSCodeType ? R.string.login_by_code : R.string.phone_login);
		// Removing the old form detaches it, so a code form's detach cleanup runs at each switch.
		fl_content.removeAllViews();
		if (isSMSCodeType) {
			LoginPhoneCodeView loginPhoneCodeView = new LoginPhoneCodeView(this);
			// The device token goes to the form, which passes it on at login.
			loginPhoneCodeView.setDeviceToken(deviceToken);
			loginPhoneCodeView.setCallBack(this);
			fl_content.addView(loginPhoneCodeView);
		} else {
			LoginPhonePwdView loginPhonePwdView = new LoginPhonePwdView(this);
			loginPhonePwdView.setDeviceToken(deviceToken);
			loginPhonePwdView.setCallBack(this);
			fl_content.addView(loginPhonePwdView);
		}
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_login_phone;
	}

	@Override
	public void init() {
		// Any value other than 1 picks the password form; 2 is used here.
		showLoginView(2);
	}

	@Override
	public void initView() {
		setBack();
		setTitle(getString(R.string.phone_login));
		deviceToken = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.DEVICE_TOKEN, "");
	}

	@Override
	public void onBackPressed() {
		// Back leads to the login screen rather than the previous screen, and this activity is
		// closed.
		Navigator.startLogin(this);
		finish();
	}

	@Override
	public void onClick(View v) {
		onBackPressed();
	}
}
