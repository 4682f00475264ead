package app.core.client.util;

import android.app.Activity;

import app.route.Navigator;

/**
 * Opens links found in server content.
 */
public class LinkNavigator {

    /** Opens a web link in the web page screen; other links are not handled (false). */
    public static boolean tryOpen(Activity activity, String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return false;
        }
        Navigator.openBrowser(activity, url, null, false);
        return true;
    }
}
