/*
 * Wraps one private SharedPreferences file named "properties" behind a lazily created singleton.
 * The SpKey overloads store under the constant's name(), while the String overloads take any key,
 * so a caller can format SpKey.text with a room or user id. For example, LAST_COMBO_GIFT.text is
 * "LAST_COMBO_GIFT_%s", which never equals a plain name(). Every write uses apply(), so it shows
 * in memory at once and reaches disk later.
 */
package com.pingan.baselibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.lib.base.AppContext;

/**
 * The app's settings, kept in SharedPreferences under the names of SpKey.
 */
public class PropertiesUtil {
    private static PropertiesUtil instance;

    public enum SpKey {
        DEVICE_TOKEN, LAST_TEAM_USER, READ_CACHE, DIALOG_NOTIFY_SETTING, AUTO_SET_SAY_HELLO_GUIDE,
        LIVING_VOICE_ID, LAST_COMBO_GIFT, CLUB_COMBO_USER, LOGIN_TOKEN;

        /** The key's name with a %s for a per-room or per-user key. */
        public final String text = name() + "_%s";
    }

    /**
     * The file is looked up on every call instead of being held in a field, so nothing is read
     * until AppContext can supply a context.
     */
    private SharedPreferences preferences() {
        return AppContext.get().getSharedPreferences("properties", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so two threads that reach the first call together cannot each create an
     * instance.
     */
    public static synchronized PropertiesUtil getInstance() {
        if (instance == null) instance = new PropertiesUtil();
        return instance;
    }

    /**
     * Returns defValue when the key was never stored or has been removed.
     */
    public String getString(SpKey key, String defValue) {
        return preferences().getString(key.name(), defValue);
    }

    public void setString(SpKey key, String value) {
        preferences().edit().putString(key.name(), value).apply();
    }

    public boolean getBoolean(SpKey key, boolean defValue) {
        return preferences().getBoolean(key.name(), defValue);
    }

    public void setBoolean(SpKey key, boolean value) {
        preferences().edit().putBoolean(key.name(), value).apply();
    }

    public void remove(SpKey key) {
        preferences().edit().remove(key.name()).apply();
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void setString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
