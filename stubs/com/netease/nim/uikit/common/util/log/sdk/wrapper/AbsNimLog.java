// Stand-in for the NIM UIKit log wrapper AbsNimLog: writes to the Android log.
package com.netease.nim.uikit.common.util.log.sdk.wrapper;

import android.util.Log;

public class AbsNimLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
