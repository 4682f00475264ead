// Stand-in for the NetEase IM UI kit's NimUIKit: the IM stand-in holds no user info, and a one-to-one
// session opens the stand-in chat screen.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.RequestCallback;

public class NimUIKit {
    private static final UserInfoProvider USER_INFO_PROVIDER = new UserInfoProvider();

    public static UserInfoProvider getUserInfoProvider() {
        return USER_INFO_PROVIDER;
    }

    public static void startP2PSession(Context context, String account) {
        Intent intent = new Intent(context, P2PMessageActivity.class).putExtra(P2PMessageActivity.EXTRA_ACCOUNT, account);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The IM service holds no user info here, so a request answers with none.
     */
    public static class UserInfoProvider {
        public void getUserInfoAsync(String account, RequestCallback<Object> callback) {
            // This always answers at once with null and looks nothing up, where the UI kit
            // provides the account's user info.
            if (callback != null) callback.onSuccess(null);
        }
    }
}
