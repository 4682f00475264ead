// Stand-in for the NetEase IM demo's SessionHelper: a one-to-one session opens the UI kit's chat screen.
package com.netease.nim.demo.session;

import android.app.Activity;

import com.netease.nim.uikit.api.NimUIKit;

public class SessionHelper {
    public static void startP2PSession(Activity activity, String account) {
        NimUIKit.startP2PSession(activity, account);
    }
}
