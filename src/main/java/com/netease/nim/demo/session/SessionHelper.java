package com.netease.nim.demo.session;

import android.app.Activity;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;

/**
 * Opens IM sessions, and holds the session customizations of the app. The call's gift button needs the gift shop, which is not
 * in the build yet, so a call has no customization and its gift button does nothing.
 */
public class SessionHelper {
    public static SessionCustomization getAvChatCustomization() {
        return null;
    }

    public static void startP2PSession(Activity activity, String account) {
        NimUIKit.startP2PSession(activity, account);
    }
}
