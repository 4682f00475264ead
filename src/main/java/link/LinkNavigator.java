/*
 * Only links starting with "http", which covers "https", are opened, through
 * ActivityRouter.openWeb. open and openLink ignore any other link, and tryOpen reports it with
 * false.
 */
package link;

import android.app.Activity;
import android.text.TextUtils;

import router.ActivityRouter;

/**
 * Follows a link from the server's menus and banners: web links open the web page screen.
 */
public class LinkNavigator {

    public static void open(Activity activity, String link) {
        if (!TextUtils.isEmpty(link) && link.startsWith("http")) {
            ActivityRouter.openWeb(activity, link, "", true);
        }
    }

    /** Opens a web link as open does; false for a link that is not one. */
    public static boolean tryOpen(Activity activity, String link) {
        // Repeats the check in open so that the returned boolean matches what open will do.
        if (TextUtils.isEmpty(link) || !link.startsWith("http")) {
            return false;
        }
        open(activity, link);
        return true;
    }

    public static void openLink(Activity activity, String link) {
        open(activity, link);
    }
}
