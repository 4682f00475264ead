/*
 * An eagerly created singleton. setPage accepts any page string and extra object, null included,
 * and returns at once.
 */
package lib.app.data.stats;

/**
 * Told the screen the user is on, for the app's statistics ("av_team" in a call, "none" when it is
 * hidden); it records nothing.
 */
public class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void setPage(String page, Object extra) {
    }
}
