/*
 * Converts dp to pixels and reads the screen size from DisplayMetrics. The one-argument dp2px uses
 * the context from AppContext.
 */
package display;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10.3dp at density 1.5 is 15.45, which becomes 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(float dp) {
        return dp2px(app.lib.base.AppContext.getContext(), dp);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
