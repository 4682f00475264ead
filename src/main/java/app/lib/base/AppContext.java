/*
 * Two static getters, get and getContext, both return BaseApplication.getInstance(), so either one
 * can be used.
 */
package app.lib.base;

import android.content.Context;

import com.pingan.baselibs.base.BaseApplication;

/**
 * The application Context, for code that has no Context of its own.
 */
public class AppContext {

    public static Context get() {
        return BaseApplication.getInstance();
    }

    public static Context getContext() {
        return get();
    }
}
