/*
 * Tests the app's start-up and phone-login screens against the stub server. With no login, the
 * launcher activity finishes and the next activity is the third-party login screen, whose phone
 * button leads to the phone login. With a saved login whose IM session is gone, a relaunch keeps
 * the launcher open and signs in to IM again with the saved account and token. On the phone login
 * screen, the switch link swaps the single form in the content frame between password and code
 * entry.
 */
package com.dalretec.rabbitapp;

import android.app.Activity;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dalretec.rabbitapp.module.MainActivity;
import com.dalretec.rabbitapp.module.login.LoginPhoneActivity;
import com.dalretec.rabbitapp.module.login.LoginPhoneCodeView;
import com.dalretec.rabbitapp.module.login.LoginPhonePwdView;
import com.dalretec.rabbitapp.module.login.TPLoginActivity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.Test;

import cn.mimilive.sysm.R;
import stub.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void launcherWithoutLoginOpensLoginScreen() {
        MainActivity main = launch(MainActivity.class);
        // With no saved login the launcher finishes at once, so the screen to check is the
        // activity it started.
        assertTrue(main.isFinishing());
        Activity login = next(main);
        assertTrue(login instanceof TPLoginActivity);

        click(login.findViewById(R.id.btn_phone_login));
        assertTrue(next(login) instanceof LoginPhoneActivity);
    }

    @Test
    public void restartWithSavedLoginSignsInToImAgain() {
        StandInServer.User user = signIn();
        // A new process starts with the saved login but without the IM session.
        NIMClient.getService(AuthService.class).logout();
        MainActivity main = launch(MainActivity.class);
        // With a saved login the launcher must stay open instead of redirecting to login.
        assertFalse(main.isFinishing());
        // The IM sign-in is asynchronous, so the test polls until NIMClient reports a login before
        // it compares the account and token with those from signIn.
        waitFor(() -> NIMClient.currentLogin() != null);
        assertEquals(user.userid, NIMClient.currentLogin().getAccount());
        assertEquals(user.token, NIMClient.currentLogin().getToken());
    }

    @Test
    public void phoneLoginSwitchesBetweenPasswordAndCodeForms() {
        LoginPhoneActivity activity = launch(LoginPhoneActivity.class);
        FrameLayout content = activity.findViewById(R.id.fl_content);
        assertTrue(content.getChildAt(0) instanceof LoginPhonePwdView);

        click(activity.findViewById(R.id.tv_change_login));
        // The switch must replace the form, not add a second one, so the frame holds exactly one
        // child.
        assertEquals(1, content.getChildCount());
        // The negative check catches a code form that is a subclass of the password form, which
        // the instanceof checks on the password form would otherwise pass.
        assertTrue(content.getChildAt(0) instanceof LoginPhoneCodeView && !(content.getChildAt(0) instanceof LoginPhonePwdView));
        assertEquals(activity.getString(R.string.please_input_vert_code), ((EditText) activity.findViewById(R.id.et_verify)).getHint().toString());

        // A second tap toggles back to the password form.
        click(activity.findViewById(R.id.tv_change_login));
        assertTrue(content.getChildAt(0) instanceof LoginPhonePwdView);
    }
}
