/*
 * One static timestamp is shared by all callers, so any tap within 500 ms of the last accepted tap
 * counts as fast.
 */
package core.base.lib.utils;

import android.os.SystemClock;

/**
 * Tells a repeated tap within half a second of the last accepted one.
 */
public class ClickUtil {
    private static final long MIN_INTERVAL = 500;
    /**
     * Starting at -500 makes the first call never fast: with now at 0, 0 - (-500) is 500, which is
     * not below 500.
     */
    private static long lastClick = -MIN_INTERVAL;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < MIN_INTERVAL) return true;
        lastClick = now;
        return false;
    }
}
