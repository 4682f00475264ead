/*
 * Maps a failure to a display text, checked in order: an ApiException gives its own message, any
 * IOException gives one fixed text, and anything else gives another fixed text.
 */
package com.dalretec.modellib.net;

import java.io.IOException;

import response.ResultTransformer;

/**
 * The text to show for a failed request: the server's msg, or a network error.
 */
public class NetErrorUtil {

    public static String getErrorMsg(Throwable e) {
        if (e instanceof ResultTransformer.ApiException) return e.getMessage();
        if (e instanceof IOException) return "网络连接失败，请稍后重试";
        return "请求失败";
    }
}
