package com.dalretec.rabbitapp;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dalretec.rabbitapp.module.MainActivity;
import com.dalretec.rabbitapp.module.login.CompleteInfoActivity;
import com.dalretec.rabbitapp.module.login.LoginPhoneActivity;
import com.dalretec.rabbitapp.module.login.TPLoginActivity;
import com.dalretec.rabbitapp.module.mine.SetPasswordActivity;
import com.dalretec.rabbitapp.ui.login.RegisterActivity;
import com.netease.nimlib.sdk.NIMClient;

import org.junit.Test;

import app.account.LoginHelper;
import app.core.model.repo.UserManager;
import cn.mimilive.sysm.R;
import stub.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {
    /**
     * The number most tests log in with; completeInfoSendsInviteCodeOrSkipsIt builds its own
     * numbers instead so each pass registers a new account.
     */
    private static final String PHONE = "13812345678";

    /**
     * Fills the login screen in its default password mode; the password goes into et_verify, the
     * same field code mode uses for the SMS code, and the screen is returned unwaited so callers
     * can check its toast or wait for it to finish.
     */
    private LoginPhoneActivity passwordLogin(String phone, String password) {
        LoginPhoneActivity login = launch(LoginPhoneActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_verify, password);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    private void assertReachesMain(Activity from) {
        // Waits for the source screen to finish before the next screen is checked; main must then
        // stay open, which it does only with a logged-in user, as
        // logoutClearsTheUserAndReturnsToLogin shows.
        waitFor(from::isFinishing);
        Activity main = next(from);
        assertTrue(main instanceof MainActivity);
        assertFalse(main.isFinishing());
    }

    @Test
    public void passwordLoginReachesMainAndWrongPasswordShowsServerError() {
        // Only right1 is registered, so the first attempt must get the server's wrong-password
        // toast, leave the login screen open and keep UserManager empty.
        server.addUser(PHONE, "right1");
        LoginPhoneActivity wrong = passwordLogin(PHONE, "wrong1");
        waitFor(() -> "密码错误".equals(lastToast()));
        assertFalse(wrong.isFinishing());
        assertNull(UserManager.getUser());

        assertReachesMain(passwordLogin(PHONE, "right1"));
        // A successful login must reach both the app's user store and the NIM session, each under
        // the server-issued userid.
        assertEquals(server.user(PHONE).userid, UserManager.getUser().getUserId());
        assertEquals(server.user(PHONE).userid, NIMClient.currentLogin().getAccount());
    }

    /** Opens the code form, asks for a code and returns the form's host. */
    private LoginPhoneActivity codeForm(String phone) {
        LoginPhoneActivity login = launch(LoginPhoneActivity.class);
        // Switches the login screen from password to SMS-code mode before the phone is typed.
        click(login.findViewById(R.id.tv_change_login));
        type(login, R.id.et_phone, phone);
        click(login.findViewById(R.id.tv_get_code));
        // Waits for both the server to record a code and the send-success toast, so callers can
        // read server.lastCode(phone) right away.
        waitFor(() -> server.lastCode(phone) != null && login.getString(R.string.send_success).equals(lastToast()));
        return login;
    }

    @Test
    public void codeLoginCountsDownAndSendsNewAccountToCompleteInfo() {
        LoginPhoneActivity login = codeForm(PHONE);
        TextView getCode = login.findViewById(R.id.tv_get_code);
        // Right after sending, the get-code button is disabled and shows 60s; one idle pass later
        // it reads 59s.
        assertFalse(getCode.isEnabled());
        assertEquals("60s", getCode.getText().toString());
        idle();
        assertEquals("59s", getCode.getText().toString());

        // Picks a code that cannot match the one sent: if the server sent 000000 the test types
        // 111111, otherwise 000000, so the wrong-code toast is certain.
        type(login, R.id.et_verify, "000000".equals(server.lastCode(PHONE)) ? "111111" : "000000");
        click(login.findViewById(R.id.btn_login));
        waitFor(() -> "验证码错误".equals(lastToast()));

        type(login, R.id.et_verify, server.lastCode(PHONE));
        click(login.findViewById(R.id.btn_login));
        waitFor(login::isFinishing);
        // A number the server had not seen becomes a new account, so the right code leads to
        // CompleteInfoActivity rather than main, with the login result flagged isNew.
        assertTrue(next(login) instanceof CompleteInfoActivity);
        assertTrue(UserManager.getLoginResult().isNew);
    }

    /** Logs a new account in by SMS code and returns the complete-info screen it goes on to. */
    private CompleteInfoActivity completeInfo(String phone) {
        LoginPhoneActivity login = codeForm(phone);
        type(login, R.id.et_verify, server.lastCode(phone));
        click(login.findViewById(R.id.btn_login));
        waitFor(login::isFinishing);
        CompleteInfoActivity complete = (CompleteInfoActivity) next(login);
        // Lets the complete-info screen settle before callers type into it.
        idle();
        return complete;
    }

    @Test
    public void completeInfoSendsInviteCodeOrSkipsIt() {
        for (String invite : new String[]{"8888", ""}) {
            // Appends the invite's length, so the two passes use numbers ending in 4 and 0 and
            // each registers a fresh account.
            String phone = "1391234567" + invite.length();
            CompleteInfoActivity complete = completeInfo(phone);
            if (invite.isEmpty()) {
                click(complete.findViewById(R.id.tv_jump));
                // Skipping asks for confirmation in a dialog fragment, the first fragment on the
                // screen's manager, whose btn_jump confirms.
                DialogFragment dialog = (DialogFragment) ((FragmentActivity) complete).getSupportFragmentManager().getFragments().get(0);
                click(dialog.getView().findViewById(R.id.btn_jump));
            } else {
                type(complete, R.id.et_invite, invite);
                click(complete.findViewById(R.id.btn_start));
            }
            assertReachesMain(complete);
            StandInServer.User user = server.user(phone);
            assertTrue(user.completed);
            // Both paths mark the account completed; the skip path stores an empty invite, so the
            // loop's own string is the expected value either way.
            assertEquals(invite, user.profile.get("invite"));
        }
    }

    @Test
    public void registerThenLogIn() {
        LoginPhoneActivity login = launch(LoginPhoneActivity.class);
        click(login.findViewById(R.id.tv_click_register));
        Activity register = next(login);
        assertTrue(register instanceof RegisterActivity);
        // Registration returns to the login screen with the new password on the server; the first
        // password login then still lands on complete-info, because the new account's profile is
        // not completed yet.
        fillCodeForm(register, "newpass1");
        assertEquals("newpass1", server.user(PHONE).password);
        LoginPhoneActivity login2 = passwordLogin(PHONE, "newpass1");
        waitFor(login2::isFinishing);
        assertTrue(next(login2) instanceof CompleteInfoActivity);
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        server.addUser(PHONE, "oldpass1");
        LoginPhoneActivity login = launch(LoginPhoneActivity.class);
        click(login.findViewById(R.id.tv_reset_pwd));
        Activity reset = next(login);
        // The reset screen must be a SetPasswordActivity but not the register screen, which
        // fillCodeForm would also accept.
        assertTrue(reset instanceof SetPasswordActivity && !(reset instanceof RegisterActivity));
        fillCodeForm(reset, "newpass2");
        // After the reset the old password is refused with the wrong-password toast and only the
        // new one reaches main.
        passwordLogin(PHONE, "oldpass1");
        waitFor(() -> "密码错误".equals(lastToast()));
        assertReachesMain(passwordLogin(PHONE, "newpass2"));
    }

    /**
     * Shared by register and reset: both forms use the same field ids, send a code for PHONE,
     * submit it with the new password and must return to the login screen.
     */
    private void fillCodeForm(Activity form, String password) {
        type(form, R.id.et_phone, PHONE);
        click(form.findViewById(R.id.tv_get_code));
        // Unlike codeForm, this only waits for the server to hold a code, not for a toast.
        waitFor(() -> server.lastCode(PHONE) != null);
        type(form, R.id.et_verify, server.lastCode(PHONE));
        type(form, R.id.et_password, password);
        click(form.findViewById(R.id.btn_submit));
        waitFor(form::isFinishing);
        assertTrue(next(form) instanceof LoginPhoneActivity);
    }

    @Test
    public void logoutClearsTheUserAndReturnsToLogin() {
        signIn();
        assertNotNull(NIMClient.currentLogin());
        // Logout must clear both the app's user and the NIM session.
        LoginHelper.logout(0);
        assertTrue(next(launch(TPLoginActivity.class)) instanceof TPLoginActivity);
        assertNull(UserManager.getUser());
        assertNull(NIMClient.currentLogin());
        // With no user the main screen finishes on launch instead of showing.
        Activity main = launch(MainActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void completeInfoSendsTheEditedInviteCodeAfterAFailure() {
        CompleteInfoActivity complete = completeInfo(PHONE);
        StandInServer.User user = server.user(PHONE);
        String token = user.token;
        // Swapping the token makes the server answer the first submit with its please-log-in
        // toast; the real token is put back before the retry.
        user.token = "expired";
        type(complete, R.id.et_invite, "1111");
        click(complete.findViewById(R.id.btn_start));
        waitFor(() -> "请先登录".equals(lastToast()));
        user.token = token;
        type(complete, R.id.et_invite, "2222");
        click(complete.findViewById(R.id.btn_start));
        assertReachesMain(complete);
        // The stored invite is the one typed for the retry, so the screen reads the field again
        // rather than resending 1111 from the failed request.
        assertEquals("2222", user.profile.get("invite"));
    }
}
