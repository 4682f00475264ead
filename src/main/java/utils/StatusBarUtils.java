/*
 * Window status-bar helpers. initStatusBar makes the bar transparent and then sets the icon tone
 * through updateStatusBar, which reads BaseActivity.isStatusBarTextBlack. An activity that is not
 * a BaseActivity always gets the dark-icon flag.
 */
package utils;

import android.app.Activity;
import android.graphics.Color;

import com.pingan.baselibs.base.BaseActivity;

/**
 * Lets the screen draw under a transparent status bar, with dark or light icons as the screen asks.
 */
public class StatusBarUtils {

    public static void initStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        updateStatusBar(activity);
    }

    public static void updateStatusBar(Activity activity) {
        boolean black = !(activity instanceof BaseActivity) || ((BaseActivity) activity).isStatusBarTextBlack;
        // Replaces the decor view's whole system UI visibility with just this flag or with 0, so
        // any other flags set there are cleared on every call.
        activity.getWindow().getDecorView().setSystemUiVisibility(black ? 0x2000 /* SYSTEM_UI_FLAG_LIGHT_STATUS_BAR */ : 0);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
