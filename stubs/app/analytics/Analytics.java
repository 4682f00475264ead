// Stand-in for the app's wrapper over an analytics SDK: events are recorded nowhere.
package app.analytics;

import android.content.Context;

public class Analytics {

    public static void setEventType(String type) {
    }

    public static void logEvent(Context context, String event) {
    }
}
