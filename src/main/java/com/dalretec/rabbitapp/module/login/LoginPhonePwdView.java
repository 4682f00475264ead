/*
 * Reuses the code-login view, but shows the reset-password link, hides the get-code button and
 * turns the code field into a masked password field. This view handles presses of the login
 * button. The switch link passes 1 to switchLoginType, and every other view falls back to the
 * parent's handling.
 */
package com.dalretec.rabbitapp.module.login;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.dalretec.rabbitapp.R;
import com.pingan.baselibs.utils.ToastUtil;

import core.base.lib.utils.ClickUtil;

/**
 * 密码登录: the code form's layout and actions, with a password in place of the code.
 */
public class LoginPhonePwdView extends LoginPhoneCodeView {

    public LoginPhonePwdView(Context context) {
        super(context);
    }

    @Override
    public void init() {
        // super.init runs first, so the inherited views exist before they are changed.
        super.init();
        tvResetPwd.setVisibility(VISIBLE);
        tvGetCode.setVisibility(GONE);
        etVerify.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etVerify.setHint(R.string.please_input_pwd);
        tvChangeLogin.setText(R.string.login_by_code);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_change_login) {
            if (callBack != null) callBack.switchLoginType(1);
        } else if (v.getId() != R.id.btn_login) {
            super.onClick(v);
        } else if (!ClickUtil.isFastClick()) {
            String phone = mEtPhone.getText().toString().trim();
            String password = etVerify.getText().toString();
            // Only the length is checked. "0123456789" (10 characters) is rejected, while any 11
            // or more characters pass.
            if (phone.length() < 11) {
                ToastUtil.show(R.string.input_correct_phone_please);
            } else if (TextUtils.isEmpty(password)) {
                ToastUtil.show(R.string.input_pwd_please);
            } else {
                // Shows the loading dialog, then hands the phone, password and deviceToken to the
                // presenter.
                loadingDialog.show();
                presenter.loginByPassword(phone, password, deviceToken);
            }
        }
    }
}
