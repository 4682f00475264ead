// Stand-in for the NetEase IM SDK's NIMClient. No IM server is reached: a sign-in with an account
// and token succeeds, one without them fails with code 302 as a refused sign-in would.
package com.netease.nimlib.sdk;

import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    private static LoginInfo current;

    private static final AuthService AUTH = new AuthService() {
        @Override
        public InvocationFuture<LoginInfo> login(final LoginInfo info) {
            return callback -> {
                if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                    callback.onFailed(302);
                } else {
                    current = info;
                    callback.onSuccess(info);
                }
            };
        }

        @Override
        public void logout() {
            current = null;
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        if (type == AuthService.class) return (T) AUTH;
        throw new IllegalArgumentException("No stand-in for " + type.getName());
    }

    /** The signed-in IM account, or null. */
    public static LoginInfo currentLogin() {
        return current;
    }
}
