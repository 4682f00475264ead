/*
 * A shared list of activities in the order they were added. add and remove must be called as each
 * activity is created and destroyed, so that the newest one stays last.
 */
package app.lib.base.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are alive, oldest first; BaseApplication keeps it up to date.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        // There is no duplicate check, so adding the same activity twice keeps two entries.
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public boolean contains(Class<? extends Activity> type) {
        return get(type) != null;
    }

    public void finishAllExcept(Class<? extends Activity> type) {
        // Loops over a copy, so a remove call during the loop cannot cause a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!type.isInstance(activity)) activity.finish();
        }
    }

    /** The newest activity, or null. */
    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity get(Class<? extends Activity> type) {
        // Returns the oldest match, and instances of subclasses of type also match.
        for (Activity activity : activities) {
            if (type.isInstance(activity)) return activity;
        }
        return null;
    }
}
