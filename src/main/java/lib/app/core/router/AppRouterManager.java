/*
 * Holds one stateless lambda as the AppRouter. Every URL goes to ActivityRouter.openWeb with null
 * and true as its last two arguments.
 */
package lib.app.core.router;

import router.ActivityRouter;

/**
 * The app's AppRouter: links open in the web page screen.
 */
public class AppRouterManager {
    private static final AppRouter ROUTER = (activity, url) -> ActivityRouter.openWeb(activity, url, null, true);

    public static AppRouter getInstance() {
        return ROUTER;
    }
}
