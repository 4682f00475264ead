package app.account;

import android.app.NotificationManager;
import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.dalretec.rabbitapp.module.login.TPLoginActivity;
import com.dalretec.rabbitapp.nim.NimManager;
import com.tencent.bugly.crashreport.CrashReport;

import app.route.Navigator;
import app.core.model.data.bean.LoginResult;
import app.core.model.data.bean.UserInfo2;
import app.core.model.repo.UserManager;
import app.lib.base.AppContext;
import app.lib.base.manager.ActivityStack;
import push.core.account.AccountBinder;

import i.a.e0;
import i.a.j0;
import i.a.p0.c_2;
import i.a.p0.g_2;
import i.a.p0.o_2;

/**
 * Login entry points. Each one takes the server LoginResult, logs into NimManager with that
 * result's IM account and token, and hands the LoginResult to UserManager.saveLogin.
 */
public class LoginHelper {

    public static e0<LoginResult> loginWithDetails(String phoneNum, String md5Pwd, String loginType,
                                                   String loginNum, String picCheckCode, int edition, String pkgName) {
        // All arguments are passed to loginByPhone unchanged, and in the same order.
        return UserManager.loginByPhone(phoneNum, md5Pwd, loginType, loginNum, picCheckCode, edition, pkgName)
                .a(new o_2<LoginResult, j0<LoginResult>>() {
                    @Override
                    public j0<LoginResult> apply(LoginResult loginResult) throws Exception {
                        // The IM login needs the accid and token from the server result, so it can
                        // only start once that result exists.
                        return e0.a(e0.c(loginResult),
                                NimManager.login(loginResult.getImAccid(), loginResult.getImToken()),
                                new c_2<LoginResult, LoginInfo, LoginResult>() {
                                    @Override
                                    public LoginResult apply(LoginResult loginResult, LoginInfo loginInfo) throws Exception {
                                        return loginResult;
                                    }
                                });
                    }
                })
                .d(new g_2<LoginResult>() {
                    @Override
                    public void accept(LoginResult result) throws Exception {
                        // The login is saved here, from the combined result rather than the server
                        // response alone.
                        UserManager.saveLogin(result);
                    }
                });
    }


    public static e0<LoginResult> loginWithAccount(String phoneNum, String psword, String loginToken) {
        // Same chain as loginWithDetails, with loginByAccount as the server step.
        return UserManager.loginByAccount(phoneNum, psword, loginToken)
                .a(new o_2<LoginResult, j0<LoginResult>>() {
                    @Override
                    public j0<LoginResult> apply(LoginResult loginResult) throws Exception {
                        return e0.a(e0.c(loginResult),
                                NimManager.login(loginResult.getImAccid(), loginResult.getImToken()),
                                new c_2<LoginResult, LoginInfo, LoginResult>() {
                                    @Override
                                    public LoginResult apply(LoginResult loginResult, LoginInfo loginInfo) throws Exception {
                                        return loginResult;
                                    }
                                });
                    }
                })
                .d(new g_2<LoginResult>() {
                    @Override
                    public void accept(LoginResult result) throws Exception {
                        UserManager.saveLogin(result);
                    }
                });
    }


    public static e0<LoginResult> loginWithTeamCode(String phoneNum, String pwd, String loginToken) {
        // phoneNum goes in loginByCode's first slot and the second gets an empty string.
        // loginWithTicket uses the opposite order, so the two must not be swapped.
        return UserManager.loginByCode(phoneNum, "", pwd, loginToken)
                .a(new o_2<LoginResult, j0<LoginResult>>() {
                    @Override
                    public j0<LoginResult> apply(LoginResult loginResult) throws Exception {
                        return e0.a(e0.c(loginResult),
                                NimManager.login(loginResult.getImAccid(), loginResult.getImToken()),
                                new c_2<LoginResult, LoginInfo, LoginResult>() {
                                    @Override
                                    public LoginResult apply(LoginResult loginResult, LoginInfo loginInfo) throws Exception {
                                        return loginResult;
                                    }
                                });
                    }
                })
                .d(new g_2<LoginResult>() {
                    @Override
                    public void accept(LoginResult result) throws Exception {
                        UserManager.saveLogin(result);
                    }
                });
    }


    public static e0<LoginResult> loginWithCredentials(String phoneNum, String loginToken) {
        // Same chain as loginWithDetails, with loginByToken as the server step.
        return UserManager.loginByToken(phoneNum, loginToken)
                .a(new o_2<LoginResult, j0<LoginResult>>() {
                    @Override
                    public j0<LoginResult> apply(LoginResult loginResult) throws Exception {
                        return e0.a(e0.c(loginResult),
                                NimManager.login(loginResult.getImAccid(), loginResult.getImToken()),
                                new c_2<LoginResult, LoginInfo, LoginResult>() {
                                    @Override
                                    public LoginResult apply(LoginResult loginResult, LoginInfo loginInfo) throws Exception {
                                        return loginResult;
                                    }
                                });
                    }
                })
                .d(new g_2<LoginResult>() {
                    @Override
                    public void accept(LoginResult result) throws Exception {
                        UserManager.saveLogin(result);
                    }
                });
    }


    public static e0<LoginResult> loginWithTicket(String phoneNum, String ticket, String psword) {
        // Here phoneNum goes in loginByCode's second slot and the first is empty, the reverse of
        // loginWithTeamCode.
        return UserManager.loginByCode("", phoneNum, ticket, psword)
                .a(new o_2<LoginResult, j0<LoginResult>>() {
                    @Override
                    public j0<LoginResult> apply(LoginResult loginResult) throws Exception {
                        return e0.a(e0.c(loginResult),
                                NimManager.login(loginResult.getImAccid(), loginResult.getImToken()),
                                new c_2<LoginResult, LoginInfo, LoginResult>() {
                                    @Override
                                    public LoginResult apply(LoginResult loginResult, LoginInfo loginInfo) throws Exception {
                                        return loginResult;
                                    }
                                });
                    }
                })
                .d(new g_2<LoginResult>() {
                    @Override
                    public void accept(LoginResult result) throws Exception {
                        UserManager.saveLogin(result);
                    }
                });
    }


    public static e0<LoginResult> loginWithAppKey(String str1, String str2, String str3, String str4) {
        // The four arguments are passed to loginByThirdParty in order, without changes.
        return UserManager.loginByThirdParty(str1, str2, str3, str4)
                .a(new o_2<LoginResult, j0<LoginResult>>() {
                    @Override
                    public j0<LoginResult> apply(LoginResult loginResult) throws Exception {
                        return e0.a(e0.c(loginResult),
                                NimManager.login(loginResult.getImAccid(), loginResult.getImToken()),
                                new c_2<LoginResult, LoginInfo, LoginResult>() {
                                    @Override
                                    public LoginResult apply(LoginResult loginResult, LoginInfo loginInfo) throws Exception {
                                        return loginResult;
                                    }
                                });
                    }
                })
                .d(new g_2<LoginResult>() {
                    @Override
                    public void accept(LoginResult result) throws Exception {
                        UserManager.saveLogin(result);
                    }
                });
    }


    /**
     * Clears all traces of the session. type is passed only to Navigator.startLoginWithLogout.
     */
    public static void logout(int type) {

        // Detaches later crash reports from this user.
        CrashReport.setUserId("");
        Context context = AppContext.get();
        Navigator.startLoginWithLogout(context, type);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null. When it does, pending notifications are left as they
        // are.
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        // Runs after the login screen is started, and spares TPLoginActivity while finishing every
        // other activity.
        ActivityStack.getInstance().finishAllExcept(TPLoginActivity.class);

        // Read before UserManager.clearUser below, so the user id is still there for unbinding.
        // With no stored user, unbinding is skipped.
        UserInfo2 user = UserManager.getUser();
        if (user != null) {
            AccountBinder.unbind(context, user.getUserId());
        }
        UserManager.clearUser();
        NimManager.logout();
        PropertiesUtil.getInstance().remove(PropertiesUtil.SpKey.LAST_TEAM_USER);
    }
}
