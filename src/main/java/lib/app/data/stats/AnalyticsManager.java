package lib.app.data.stats;

/**
 * The screen the user is on, for the app's statistics ("av_team" in a call, "none" when it is
 * hidden).
 */
public class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();
    private String page;

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void setPage(String page, Object extra) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }
}
