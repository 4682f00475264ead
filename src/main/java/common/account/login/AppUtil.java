/*
 * Stores the login token under LOGIN_TOKEN through PropertiesUtil, replacing any token stored
 * before.
 */
package common.account.login;

import android.content.Context;

import com.pingan.baselibs.utils.PropertiesUtil;

/**
 * Keeps the token of the account that logged in.
 */
public class AppUtil {

    public static void login(Context context, String token) {
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.LOGIN_TOKEN, token);
    }
}
