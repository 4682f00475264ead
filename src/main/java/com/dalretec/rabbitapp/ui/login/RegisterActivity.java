/*
 * Reuses the form and flow of SetPasswordActivity but gives it its own title. It overrides submit
 * to register by phone with the code and password, and sends the device token stored under
 * DEVICE_TOKEN along with them.
 */
package com.dalretec.rabbitapp.ui.login;

import com.dalretec.rabbitapp.R;
import com.dalretec.rabbitapp.module.mine.SetPasswordActivity;
import com.pingan.baselibs.utils.PropertiesUtil;

import app.user.api.UserApi;
import io.reactivex.Single;

/**
 * 注册: the reset form's fields, creating the account instead.
 */
public class RegisterActivity extends SetPasswordActivity {

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.register);
    }

    @Override
    protected Single<?> submit(String phone, String code, String password) {
        return UserApi.registerByPhone(phone, code, password,
                PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.DEVICE_TOKEN, ""));
    }
}
