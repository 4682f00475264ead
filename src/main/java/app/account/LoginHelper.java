/*
 * Logs a user in through one of several server endpoints, then logs into the NIM IM service, then
 * persists the login. Every login method builds the same Rx chain. The server Single yields a
 * LoginResult, and flatMap zips it with NimManager.login using that result's imAccid and imToken.
 * Only after both succeed does UserManager.saveLogin store it. logout undoes this: it resets
 * notifications, the activity stack, the push binding, the user, the NIM session and the stored
 * keys.
 */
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

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class LoginHelper {

    /**
     * All arguments are forwarded unchanged to UserManager.loginByPhone. md5Pwd is passed as
     * received, with no hashing here.
     */
    public static Single<LoginResult> loginByPhone(String phoneNum, String md5Pwd, String loginType,
                                                   String loginNum, String picCheckCode, int edition, String pkgName) {
        return UserManager.loginByPhone(phoneNum, md5Pwd, loginType, loginNum, picCheckCode, edition, pkgName)
                .flatMap(new Function<LoginResult, SingleSource<LoginResult>>() {
                    @Override
                    public SingleSource<LoginResult> apply(LoginResult loginResult) throws Exception {
                        // zip needs both sources, so a server login that succeeds while the NIM
                        // login fails makes the whole Single fail, and saveLogin is never reached.
                        return Single.zip(Single.just(loginResult),
                                NimManager.login(loginResult.getImAccid(), loginResult.getImToken()),
                                new BiFunction<LoginResult, LoginInfo, LoginResult>() {
                                    @Override
                                    public LoginResult apply(LoginResult loginResult, LoginInfo loginInfo) throws Exception {
                                        // The LoginInfo from NIM is dropped, and the server's
                                        // LoginResult is what callers receive.
                                        return loginResult;
                                    }
                                });
                    }
                })
                .doOnSuccess(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult result) throws Exception {
                        // doOnSuccess runs before the subscriber's onSuccess, so the login is
                        // already saved when the caller sees the result. Like every step after the
                        // server call, it runs only when the Single is subscribed.
                        UserManager.saveLogin(result);
                    }
                });
    }


    public static Single<LoginResult> loginByAccount(String phoneNum, String psword, String loginToken) {
        // Same chain as loginByPhone, with UserManager.loginByAccount as the server step.
        return UserManager.loginByAccount(phoneNum, psword, loginToken)
                .flatMap(new Function<LoginResult, SingleSource<LoginResult>>() {
                    @Override
                    public SingleSource<LoginResult> apply(LoginResult loginResult) throws Exception {
                        return Single.zip(Single.just(loginResult),
                                NimManager.login(loginResult.getImAccid(), loginResult.getImToken()),
                                new BiFunction<LoginResult, LoginInfo, LoginResult>() {
                                    @Override
                                    public LoginResult apply(LoginResult loginResult, LoginInfo loginInfo) throws Exception {
                                        return loginResult;
                                    }
                                });
                    }
                })
                .doOnSuccess(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult result) throws Exception {
                        UserManager.saveLogin(result);
                    }
                });
    }


    /**
     * Each argument maps to UserManager.loginByCode as phoneNum, "", code, deviceToken.
     */
    public static Single<LoginResult> loginByCode(String phoneNum, String code, String deviceToken) {
        // phoneNum goes in loginByCode's first slot and the second (the device) gets an empty
        // string.
        return UserManager.loginByCode(phoneNum, "", code, deviceToken)
                .flatMap(new Function<LoginResult, SingleSource<LoginResult>>() {
                    @Override
                    public SingleSource<LoginResult> apply(LoginResult loginResult) throws Exception {
                        return Single.zip(Single.just(loginResult),
                                NimManager.login(loginResult.getImAccid(), loginResult.getImToken()),
                                new BiFunction<LoginResult, LoginInfo, LoginResult>() {
                                    @Override
                                    public LoginResult apply(LoginResult loginResult, LoginInfo loginInfo) throws Exception {
                                        return loginResult;
                                    }
                                });
                    }
                })
                .doOnSuccess(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult result) throws Exception {
                        UserManager.saveLogin(result);
                    }
                });
    }


    public static Single<LoginResult> loginByToken(String loginToken, String deviceToken) {
        // Same chain as loginByPhone, with UserManager.loginByToken as the server step.
        return UserManager.loginByToken(loginToken, deviceToken)
                .flatMap(new Function<LoginResult, SingleSource<LoginResult>>() {
                    @Override
                    public SingleSource<LoginResult> apply(LoginResult loginResult) throws Exception {
                        return Single.zip(Single.just(loginResult),
                                NimManager.login(loginResult.getImAccid(), loginResult.getImToken()),
                                new BiFunction<LoginResult, LoginInfo, LoginResult>() {
                                    @Override
                                    public LoginResult apply(LoginResult loginResult, LoginInfo loginInfo) throws Exception {
                                        return loginResult;
                                    }
                                });
                    }
                })
                .doOnSuccess(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult result) throws Exception {
                        UserManager.saveLogin(result);
                    }
                });
    }


    /**
     * This goes to the same endpoint as loginByCode, with ticket in the code slot and psword in
     * the slot where loginByCode passes deviceToken. So loginWithTicket(p, t, w) calls
     * loginByCode(p, "", t, w).
     */
    public static Single<LoginResult> loginWithTicket(String phoneNum, String ticket, String psword) {
        // As in loginByCode, phoneNum goes in loginByCode's first slot.
        return UserManager.loginByCode(phoneNum, "", ticket, psword)
                .flatMap(new Function<LoginResult, SingleSource<LoginResult>>() {
                    @Override
                    public SingleSource<LoginResult> apply(LoginResult loginResult) throws Exception {
                        return Single.zip(Single.just(loginResult),
                                NimManager.login(loginResult.getImAccid(), loginResult.getImToken()),
                                new BiFunction<LoginResult, LoginInfo, LoginResult>() {
                                    @Override
                                    public LoginResult apply(LoginResult loginResult, LoginInfo loginInfo) throws Exception {
                                        return loginResult;
                                    }
                                });
                    }
                })
                .doOnSuccess(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult result) throws Exception {
                        UserManager.saveLogin(result);
                    }
                });
    }


    /**
     * The four arguments are forwarded in the same order to UserManager.loginByThirdParty,
     * followed by the shared NIM and save steps.
     */
    public static Single<LoginResult> loginByThirdParty(String deviceToken, String type, String openId, String unionId) {
        return UserManager.loginByThirdParty(deviceToken, type, openId, unionId)
                .flatMap(new Function<LoginResult, SingleSource<LoginResult>>() {
                    @Override
                    public SingleSource<LoginResult> apply(LoginResult loginResult) throws Exception {
                        return Single.zip(Single.just(loginResult),
                                NimManager.login(loginResult.getImAccid(), loginResult.getImToken()),
                                new BiFunction<LoginResult, LoginInfo, LoginResult>() {
                                    @Override
                                    public LoginResult apply(LoginResult loginResult, LoginInfo loginInfo) throws Exception {
                                        return loginResult;
                                    }
                                });
                    }
                })
                .doOnSuccess(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult result) throws Exception {
                        UserManager.saveLogin(result);
                    }
                });
    }


    /**
     * type is used only by Navigator.startLoginWithLogout. The remaining steps clear the session
     * state in the order below.
     */
    public static void logout(int type) {

        // Sets the crash reporter's user id to an empty string before anything else changes.
        CrashReport.setUserId("");
        Context context = AppContext.get();
        // The login screen is started before the activity stack is cleared below, and that
        // clearing keeps TPLoginActivity.
        Navigator.startLoginWithLogout(context, type);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, so notifications are cancelled only when a manager is
        // available.
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        ActivityStack.getInstance().finishAllExcept(TPLoginActivity.class);

        // The user is read before clearUser runs, so AccountBinder.unbind gets the id of the
        // account being logged out. With no stored user the unbind is skipped.
        UserInfo2 user = UserManager.getUser();
        if (user != null) {
            AccountBinder.unbind(context, user.getUserId());
        }
        UserManager.clearUser();
        // The NIM session and the stored LAST_TEAM_USER and LOGIN_TOKEN entries are removed after
        // the user data is cleared.
        NimManager.logout();
        PropertiesUtil.getInstance().remove(PropertiesUtil.SpKey.LAST_TEAM_USER);
        PropertiesUtil.getInstance().remove(PropertiesUtil.SpKey.LOGIN_TOKEN);
    }
}
