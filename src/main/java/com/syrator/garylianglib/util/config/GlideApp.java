package com.syrator.garylianglib.util.config;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;

/**
 * Entry point for typed Glide requests: GlideApp.with(context).load(...).placeholder(...).into(view).
 * Requests run under the application's lifetime (one GlideRequests for the whole app), as
 * Glide.with(applicationContext) does: they are not paused with a screen.
 */
public final class GlideApp {
    private static GlideRequests requests;

    private GlideApp() {
    }

    @NonNull
    public static synchronized GlideRequests with(@NonNull Context context) {
        if (requests == null) {
            Context app = context.getApplicationContext();
            requests = new GlideRequests(Glide.get(app), new ApplicationLifecycle(),
                    () -> Collections.<RequestManager>emptySet(), app);
        }
        return requests;
    }

    /** The application never stops, so every listener is started at once. */
    private static class ApplicationLifecycle implements Lifecycle {
        @Override
        public void addListener(@NonNull LifecycleListener listener) {
            listener.onStart();
        }

        @Override
        public void removeListener(@NonNull LifecycleListener listener) {
        }
    }
}
