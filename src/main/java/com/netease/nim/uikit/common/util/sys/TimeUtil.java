/*
 * Formats a duration in seconds for display as a clock.
 */
package com.netease.nim.uikit.common.util.sys;

public class TimeUtil {
    /** Seconds as mm:ss, or hh:mm:ss from an hour on. */
    public static String secToTime(int seconds) {
        if (seconds <= 0) return "00:00";
        // 3725 gives h 1, m 2, s 5, so "01:02:05". 125 gives "02:05". Zero or a negative value
        // returns "00:00" early.
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }
}
