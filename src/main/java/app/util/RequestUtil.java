/*
 * Builds what outgoing requests carry: a user-agent string, header maps for app and web requests,
 * extra URL query parameters, and encrypted Base64 device info. It also signs parameters with MD5.
 * libCode is the one key shared by CipherUtil encryption and decryption and by every signature,
 * where it is appended before the outer hash. Header and URL helpers read the current login from
 * UserApi, and the device helpers serialize the shared DPInfo instance.
 */
package app.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.dalretec.modellib.data.model.DPInfo;
import com.dalretec.modellib.data.model.LoginInfo;
import com.dalretec.modellib.util.CodeUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import app.user.api.UserApi;
import app.lib.base.AppContext;
import channel.ChannelUtil;
import json.JsonEncoder;
import common.AppInfoUtil;
import common.CipherUtil;
import common.DisplayUtil;
import common.HashUtil;

public class RequestUtil {

    /**
     * Computed once at class load; changing it changes every encrypted payload and signature.
     */
    public final static String libCode = CodeUtil.initLibCode();

    public static String getUserAgent() {
        Point point = DisplayUtil.getScreenSize(AppContext.getContext());
        String screenSize = String.format("%sx%s", point.x, point.y);
        // Screen size comes out as width x height, e.g. 1080 and 2400 give Device/1080x2400; Ca is
        // the resolved channel.
        return String.format("%s (Android; OS/%s; %s; Branchs %s;) Version/%s/%s Device/%s Ca/%s", AppContext.getContext().getPackageName(), Build.VERSION.RELEASE, Locale.getDefault().getLanguage(), Build.MODEL, AppInfoUtil.getVersionName(AppContext.getContext()), getVersionYear(), screenSize, getChannel());
    }

    /**
     * Without a login only UA, plus Referer when it is non-empty, is sent; with a login UID and
     * TOKEN are added.
     */
    public static Map<String, String> getAuthHeaders(String referer) {
        Map<String, String> map = new HashMap<>();
        map.put("UA", RequestUtil.getUserAgent());
        LoginInfo loginInfo = UserApi.getLoginInfo();
        if (loginInfo != null) {
            map.put("UID", loginInfo.realmGet$userid());
            map.put("TOKEN", loginInfo.realmGet$token());
        }
        if (!TextUtils.isEmpty(referer)) {
            map.put("Referer", referer);
        }
        return map;
    }

    /**
     * Differs from getAuthHeaders in adding a fixed channel and sending FTOKEN in place of TOKEN.
     */
    public static Map<String, String> getH5Headers(String referer) {
        Map<String, String> map = new HashMap<>();
        map.put("UA", RequestUtil.getUserAgent());
        map.put("channel", "h5_yizhong");
        LoginInfo loginInfo = UserApi.getLoginInfo();
        if (loginInfo != null) {
            map.put("UID", loginInfo.realmGet$userid());
            map.put("FTOKEN", loginInfo.realmGet$ftoken());
        }
        if (!TextUtils.isEmpty(referer)) {
            map.put("Referer", referer);
        }
        return map;
    }

    public static String getVersionYear() {
        // The literal is never empty, so this returns "2025".
        return TextUtils.isEmpty("2025") ? "1802" : "2025";
    }

    /**
     * Each part is added with a leading "&", so the input should already end in a query. For
     * example, "u?a=1" without a login becomes "u?a=1&ua=…&channel=h5_yizhong&". With a login it
     * ends in "uid=…&ftoken=…".
     */
    public static String appendUrlParams(String urlString) {
        StringBuilder sb = new StringBuilder(urlString);
        sb.append("&");
        sb.append("ua=");
        sb.append(Uri.encode(RequestUtil.getUserAgent()));
        sb.append("&");
        sb.append("channel=");
        sb.append("h5_yizhong");
        sb.append("&");
        LoginInfo loginInfo = UserApi.getLoginInfo();
        if (loginInfo != null) {
            sb.append("uid=");
            sb.append(loginInfo.realmGet$userid());
            sb.append("&");
            sb.append("ftoken=");
            sb.append(loginInfo.realmGet$ftoken());
        }
        return sb.toString();
    }

    public static String encodeDeviceInfo() {
        final DPInfo deviceInfo = DPInfo.getInstance();
        String deviceStr = new JsonEncoder().toJson(deviceInfo);
        return encryptToBase64(deviceStr);
    }

    /**
     * Tries the channel from ChannelUtil first, then the UMENG_CHANNEL manifest meta-data, then
     * the fixed "rabbit".
     */
    public static String getChannel() {
        String channel = ChannelUtil.getChannelName(AppContext.getContext());
        if (TextUtils.isEmpty(channel)) {
            channel = getMetaData("UMENG_CHANNEL");
        }
        if (TextUtils.isEmpty(channel)) {
            channel = "rabbit";
        }
        return channel;
    }

    /**
     * Returns null when the key is absent, the app has no meta-data, or the package lookup fails;
     * the failure is only printed.
     */
    public static String getMetaData(String key) {
        String metaData = null;
        try {
            PackageManager packageManager = AppContext.getContext().getPackageManager();
            if (null != packageManager) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(AppContext.getContext().getPackageName(), PackageManager.GET_META_DATA);
                if (null != applicationInfo) {
                    if (applicationInfo.metaData != null) {
                        metaData = applicationInfo.metaData.getString(key);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaData;
    }

    public static String nullToEmpty(String responseData) {
        return responseData == null ? "" : responseData;
    }

    public static String encryptToBase64(String source) {
        try {
            // Base64.DEFAULT wraps long output with line breaks, and any exception during
            // encryption yields "".
            return Base64.encodeToString(CipherUtil.crypt(source, libCode), Base64.DEFAULT);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Writes the OAID into the shared DPInfo only when it has none, so later encodeDeviceInfo
     * calls include it too.
     */
    public static String buildDeviceParams(String oaid) {
        final DPInfo deviceInfo = DPInfo.getInstance();
        if (TextUtils.isEmpty(deviceInfo.oaid)) {
            deviceInfo.setOaid(oaid);
        }
        String deviceStr = new JsonEncoder().toJson(deviceInfo);
        return encryptToBase64(deviceStr);
    }

    public static String decryptToString(byte[] source) {
        return new String(CipherUtil.cryptBytes(source, libCode));
    }

    /**
     * The input goes straight to CipherUtil with no Base64 decoding; bytes become a string in the
     * platform default charset.
     */
    public static String decrypt(String data) {
        return new String(CipherUtil.crypt(data, libCode));
    }

    /**
     * Joins String.valueOf of each argument, so null becomes "null". The result is md5(md5(joined)
     * + libCode), e.g. sign("a", 1) = md5(md5("a1") + libCode).
     */
    public static String sign(@NonNull Object... args) {
        StringBuilder params = new StringBuilder();
        for (Object d : args) {
            params.append(String.valueOf(d));
        }
        return HashUtil.md5(String.format("%s%s", HashUtil.md5(params.toString()), RequestUtil.libCode));
    }

    /**
     * A TreeMap orders the pairs by key, a repeated key keeps its last value, and a trailing
     * unpaired key is dropped. For example, ("b","2","a","1") joins values as "12", giving
     * md5(md5("12") + libCode).
     */
    public static String signSorted(@NonNull Object... args) {
        Map<String, String> map = new TreeMap<>();
        int count = 1;
        String key = "";
        String val;
        // Arguments alternate key, value; values are concatenated in key order
        for (Object d : args) {
            val = String.valueOf(d);
            if (count++ % 2 == 1) {
                key = val;
            } else {
                map.put(key, val);
            }
        }
        StringBuilder params = new StringBuilder();
        for (String d : map.values()) {
            params.append(d);
        }
        return HashUtil.md5(String.format("%s%s", HashUtil.md5(params.toString()), RequestUtil.libCode));
    }

    /**
     * Three hashing layers: md5(md5(md5Bytes(args) + token) + libCode).
     */
    public static String signBytes(byte[] args, String token) {
        return HashUtil.md5(String.format("%s%s", HashUtil.md5(String.format("%s%s", HashUtil.md5Bytes(args), token)), RequestUtil.libCode));
    }
}
