/*
 * Process-wide registry of activities behind one eagerly created instance. Entries are weak
 * references, so being tracked does not keep a closed screen in memory. Every method synchronizes
 * on the instance, and exitIsNotHaveMain also prunes cleared references.
 */
package com.syrator.garylianglib.util.base;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The open activities, held weakly, so screens can be closed together.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(WeakReference<? extends Activity> activity) {
        // The unchecked cast works because entries are only read through get(), which yields some
        // Activity.
        activities.add((WeakReference<Activity>) activity);
    }

    /** Finishes every tracked activity whose class is not among the given ones. */
    public synchronized void exitIsNotHaveMain(Class<?>... keep) {
        List<Class<?>> kept = Arrays.asList(keep);
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next().get();
            if (activity == null) {
                it.remove();
            } else if (!kept.contains(activity.getClass())) {
                // Dropped from the list before finish(), so a finished activity stops being
                // tracked at once.
                it.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /** Finishes every tracked activity. */
    public synchronized void removeAll() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop, so no entry is removed while the list is being iterated.
        activities.clear();
    }
}
