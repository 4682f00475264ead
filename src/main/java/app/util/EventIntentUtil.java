/*
 * Stores an event type string as an extra under the EVENT_TYPE key on the intent of the activity
 * that ActivityStack reports as current.
 */
package app.util;

import android.content.Context;

import app.lib.base.manager.ActivityStack;

public class EventIntentUtil {

    public static String eventTypeKey = "EVENT_TYPE";

    public static void configure(Context context, String eventId) {

    }

    public static void putEventType(String type) {
        ActivityStack.getInstance().getCurrentActivity().getIntent().putExtra(eventTypeKey, type);
    }
}
