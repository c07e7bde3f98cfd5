// Stand-in for UpdatePlugin 3.x (org.lzh.framework.updatepluginlib), not served by any registry: Finds the
// activity in front (the notifiers need one), from the process's ActivityThread records, as no activity is
// handed to the library.
package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();

    public static ActivityManager get() {
        return INSTANCE;
    }

    /** The resumed activity, else any unfinished one, else null. */
    public Activity topActivity() {
        Activity any = null;
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field field = threadClass.getDeclaredField("mActivities");
            field.setAccessible(true);
            Method isResumed = Activity.class.getDeclaredMethod("isResumed");
            isResumed.setAccessible(true);
            for (Object record : ((Map<?, ?>) field.get(thread)).values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity == null || activity.isFinishing()) continue;
                if ((Boolean) isResumed.invoke(activity)) return activity;
                any = activity;
            }
        } catch (Exception ignored) {
            // no framework records to read
        }
        return any;
    }
}
