/*
 * Points CloseAppsApp.currentActivity at each activity as it starts and again as it resumes; every
 * other lifecycle step leaves the field as it is.
 */
package com.renvarex.closeapps.closerunningapps;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps CloseAppsApp.currentActivity on the activity the user last brought up, which
 * onMoveToForeground reads.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public final CloseAppsApp app;

    public ActivityTracker(CloseAppsApp app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Setting it at start means the field already holds the new activity before that activity
        // reaches the foreground.
        app.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Returning to an activity that was only paused fires no start, so this is the call that
        // moves the field back to it.
        app.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
