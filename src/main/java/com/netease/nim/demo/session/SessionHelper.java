package com.netease.nim.demo.session;

import com.netease.nim.uikit.api.model.session.SessionCustomization;

/**
 * The session customizations of the app. The call's gift button needs the gift shop, which is not
 * in the build yet, so a call has no customization and its gift button does nothing.
 */
public class SessionHelper {
    public static SessionCustomization getAvChatCustomization() {
        return null;
    }
}
