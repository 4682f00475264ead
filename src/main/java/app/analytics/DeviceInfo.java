/*
 * Builds a user-agent string from the Android release and model.
 */
package app.analytics;

import android.os.Build;

/**
 * Describes this device to web pages.
 */
public class DeviceInfo {

    /** The app and device, e.g. "sysm/3.0.4(Android;15;Pixel)", with no spaces or '&'. */
    public static String getUserAgent() {
        // Whitespace or '&' becomes '_': model "Pixel 8" yields "Pixel_8".
        return ("sysm/3.0.4(Android;" + Build.VERSION.RELEASE + ";" + Build.MODEL + ")").replaceAll("[\\s&]", "_");
    }
}
