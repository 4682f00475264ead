package com.dalretec.rabbitapp;

import android.app.Activity;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dalretec.rabbitapp.module.MainActivity;
import com.dalretec.rabbitapp.module.login.LoginPhoneActivity;
import com.dalretec.rabbitapp.module.login.LoginPhoneCodeView;
import com.dalretec.rabbitapp.module.login.LoginPhonePwdView;
import com.dalretec.rabbitapp.module.login.TPLoginActivity;

import org.junit.Test;

import cn.mimilive.sysm.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void launcherWithoutLoginOpensLoginScreen() {
        MainActivity main = launch(MainActivity.class);
        assertTrue(main.isFinishing());
        Activity login = next(main);
        assertTrue(login instanceof TPLoginActivity);

        click(login.findViewById(R.id.btn_phone_login));
        assertTrue(next(login) instanceof LoginPhoneActivity);
    }

    @Test
    public void phoneLoginSwitchesBetweenPasswordAndCodeForms() {
        LoginPhoneActivity activity = launch(LoginPhoneActivity.class);
        FrameLayout content = activity.findViewById(R.id.fl_content);
        assertTrue(content.getChildAt(0) instanceof LoginPhonePwdView);

        click(activity.findViewById(R.id.tv_change_login));
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof LoginPhoneCodeView && !(content.getChildAt(0) instanceof LoginPhonePwdView));
        assertEquals(activity.getString(R.string.please_input_vert_code), ((EditText) activity.findViewById(R.id.et_verify)).getHint().toString());

        click(activity.findViewById(R.id.tv_change_login));
        assertTrue(content.getChildAt(0) instanceof LoginPhonePwdView);
    }
}
