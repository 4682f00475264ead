/*
 * Reads the screen's pixel size once and forwards dp-to-pixel conversion to DensityUtil; each pair
 * of same-signature methods makes the same DensityUtil call, so either name gives the same result.
 */
package app.lib.base.utils;

import android.content.Context;
import android.content.res.Resources;

import display.DensityUtil;

/** Screen size and dp conversion; the conversion is DensityUtil's. */
public class ScreenUtils {

    /**
     * Set from the system display metrics when the class loads; nothing in this class reads the
     * metrics again.
     */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int dp2px(float dp) {
        return DensityUtil.dp2px(dp);
    }

    public static int dp2pxDefault(float dp) {
        return DensityUtil.dp2px(dp);
    }
}
