/*
 * Converts dp to pixels by multiplying by the display density and rounding to the nearest int.
 */
package utils;

import android.content.Context;
import android.content.res.Resources;

import app.lib.base.utils.ScreenUtils;

/**
 * Density-independent pixels to pixels.
 */
public class DpUtils {

    /**
     * Copied once, when DpUtils is first initialized; since it is an int, later changes to
     * ScreenUtils.screenWidth are not seen here.
     */
    public static int screenWidth = ScreenUtils.screenWidth;

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Uses system resources, so it needs no context; for example, 16 dp at density 2.75 gives
     * round(44.0) = 44.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
