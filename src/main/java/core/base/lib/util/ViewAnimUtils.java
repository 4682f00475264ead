/*
 * The two fades run one after the other and each lasts duration, so the whole swap takes twice
 * that time.
 */
package core.base.lib.util;

import android.view.View;

/**
 * Swaps two views with a fade: the first fades out and goes, the second comes and fades in.
 */
public class ViewAnimUtils {
    public static void transition(View from, View to, long duration) {
        from.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
            from.setVisibility(View.GONE);
            // from is made opaque again once hidden, so it shows fully the next time it is made
            // visible. to starts transparent so that its fade-in begins from nothing.
            from.setAlpha(1f);
            to.setAlpha(0f);
            to.setVisibility(View.VISIBLE);
            to.animate().alpha(1f).setDuration(duration);
        });
    }
}
