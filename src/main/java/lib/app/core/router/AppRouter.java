/*
 * Has a single method, so a lambda can implement it, as AppRouterManager does.
 */
package lib.app.core.router;

import android.app.Activity;

/**
 * Opens a link of the server's (a web page).
 */
public interface AppRouter {
    void openUrl(Activity activity, String url);
}
