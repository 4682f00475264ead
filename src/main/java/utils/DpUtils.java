package utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Density-independent pixels to pixels.
 */
public class DpUtils {

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
