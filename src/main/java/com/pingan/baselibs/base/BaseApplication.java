/*
 * The base Application, registered for every activity's lifecycle. Created and destroyed
 * activities are added to and removed from ActivityStack. A count of started activities drives the
 * visibility listeners: they hear toForeground when the count rises from 0 and toBackground when
 * it falls back to 0. Moving between two of the app's screens fires nothing, because the next
 * screen starts before the last one stops.
 */
package com.pingan.baselibs.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.lib.base.manager.ActivityStack;
import lifecycle.AppVisibilityListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The base Application: keeps the one instance, the activity stack, and tells the visibility
 * listeners when the count of started activities goes from 0 to 1 (foreground) or back (background).
 */
public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static BaseApplication instance;
    private final List<AppVisibilityListener> visibilityListeners = new ArrayList<>();
    private int startedActivities;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stays null until this runs, so getInstance must not be called before the Application's
        // onCreate.
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    public void addVisibilityListener(AppVisibilityListener listener) {
        visibilityListeners.add(listener);
    }

    public void removeVisibilityListener(AppVisibilityListener listener) {
        visibilityListeners.remove(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getInstance().add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment tests the old value. The first start, 0 to 1, fires toForeground; a
        // second start, 1 to 2, fires nothing.
        if (startedActivities++ == 0) {
            // Loops over a copy, so a listener may remove itself during the call.
            for (AppVisibilityListener listener : new ArrayList<>(visibilityListeners)) listener.toForeground();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0) {
            for (AppVisibilityListener listener : new ArrayList<>(visibilityListeners)) listener.toBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getInstance().remove(activity);
    }
}
