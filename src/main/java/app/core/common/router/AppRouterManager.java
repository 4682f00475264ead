/*
 * A static holder for the AppRouter. getInstance returns null until setInstance has been called,
 * and a later call replaces the router.
 */
package app.core.common.router;

/**
 * Holds the app's router, set once when the app starts.
 */
public class AppRouterManager {

    private static AppRouter router;

    public static AppRouter getInstance() {
        return router;
    }

    public static void setInstance(AppRouter appRouter) {
        router = appRouter;
    }
}
