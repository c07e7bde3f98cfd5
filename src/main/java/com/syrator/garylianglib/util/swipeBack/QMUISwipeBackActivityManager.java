/*
 * Tracks every activity created after init() in creation order. It does this by registering one
 * shared instance as the application's lifecycle callback. Activities are appended when created
 * and removed when destroyed, and the other callbacks do nothing.
 */
package com.syrator.garylianglib.util.swipeBack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the order of the live activities, so a swipe-back screen can find the one beneath it.
 */
public class QMUISwipeBackActivityManager implements Application.ActivityLifecycleCallbacks {
    private static QMUISwipeBackActivityManager instance;
    /**
     * Kept in creation order: each element was created before the ones after it, and the last is
     * the newest live activity.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static void init(Application application) {
        // Later init calls register nothing more, so each activity is recorded only once;
        // activities created before the first call are never recorded.
        if (instance == null) {
            instance = new QMUISwipeBackActivityManager();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
}
