// Stand-in for ToastUtils (com.hjq.toast), not served by any registry: shows plain system Toasts
// from any thread, one at a time.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;
    private static Toast toast;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
        toast = Toast.makeText(app, "", Toast.LENGTH_SHORT);
    }

    public static void show(final CharSequence text) {
        // In this stub, calling show before init returns silently, unlike the library, which
        // throws when it has not been initialised.
        if (application == null || TextUtils.isEmpty(text)) {
            return;
        }
        Runnable showIt = new Runnable() {
            @Override
            public void run() {
                toast.cancel();
                toast = Toast.makeText(application, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showIt.run();
        } else {
            MAIN.post(showIt);
        }
    }

    public static Toast getToast() {
        return toast;
    }
}
