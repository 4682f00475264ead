/*
 * Every overload ends in showText, which shows a short toast on the application context, so a
 * toast can be raised without an activity at hand. The int variants first resolve the string
 * resource.
 */
package com.pingan.baselibs.utils;

import android.text.TextUtils;
import android.widget.Toast;

import app.lib.base.AppContext;

/**
 * Short toasts from a string or a string resource; an empty text shows nothing.
 */
public class ToastUtil {

    public static void show(int resId) {
        showText(AppContext.get().getString(resId));
    }

    public static void show(CharSequence text) {
        showText(text);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void showTextRes(int resId) {
        show(resId);
    }

    public static void showToast(CharSequence text) {
        showText(text);
    }

    public static void showText(CharSequence text) {
        // TextUtils.isEmpty covers both null and zero-length text, so neither reaches Toast.
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(int resId) {
        show(resId);
    }
}
