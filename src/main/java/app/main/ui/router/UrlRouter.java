/*
 * Answers false for any activity and url.
 */
package app.main.ui.router;

import android.app.Activity;

/**
 * Opens the app's own screen for a link from a web page; false when the link has none, so the
 * page goes on to it.
 */
public class UrlRouter {

    // The app opens no screen of its own for a game page's links: each goes on to the page.
    public static boolean handle(Activity activity, String url) {
        return false;
    }
}
