// Stand-in for UpdatePlugin 3.x (org.lzh.framework.updatepluginlib), not served by any registry: Runs the
// download of an update: fetches update.getUpdateUrl() with HttpURLConnection into the cache folder, reports
// start, progress, completion or error (main thread) to the builder's DownloadCallback and to the callback its
// DownloadNotifier creates, checks the MD5 when one is given, then hands the file to the builder's
// InstallNotifier (showing the dialog it creates).
package org.lzh.framework.updatepluginlib.flow;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.InstallNotifier;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.ActivityManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public final class Launcher {
    private static final Launcher INSTANCE = new Launcher();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static Launcher getInstance() {
        return INSTANCE;
    }

    public void launchDownload(final Update update, final UpdateBuilder builder) {
        final Activity activity = ActivityManager.get().topActivity();
        final List<DownloadCallback> callbacks = new ArrayList<>();
        if (builder.getDownloadCallback() != null) callbacks.add(builder.getDownloadCallback());
        if (builder.getDownloadNotifier() != null && activity != null) {
            DownloadCallback cb = builder.getDownloadNotifier().bind(builder, update).create(update, activity);
            if (cb != null) callbacks.add(cb);
        }
        if (activity == null) {
            error(callbacks, new IllegalStateException("no activity to download from"));
            return;
        }
        final File dir = new File(activity.getCacheDir(), "update");
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        for (DownloadCallback cb : callbacks) cb.onDownloadStart();
                    }
                });
                try {
                    final File file = download(update, new File(dir, "update_" + update.getVersionName() + ".apk"), callbacks);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            for (DownloadCallback cb : callbacks) cb.onDownloadComplete(file);
                            install(update, builder, file, activity);
                        }
                    });
                } catch (final Exception e) {
                    error(callbacks, e);
                }
            }
        }).start();
    }

    private File download(Update update, File file, final List<DownloadCallback> callbacks) throws Exception {
        file.getParentFile().mkdirs();
        HttpURLConnection conn = (HttpURLConnection) new URL(update.getUpdateUrl()).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + update.getUpdateUrl());
            }
            final long total = conn.getContentLength();
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0;
                long lastReport = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    md5.update(buf, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 200) {
                        lastReport = now;
                        final long current = done;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                for (DownloadCallback cb : callbacks) cb.onDownloadProgress(current, total);
                            }
                        });
                    }
                }
                final long current = done;
                post(new Runnable() {
                    @Override
                    public void run() {
                        for (DownloadCallback cb : callbacks) cb.onDownloadProgress(current, total < 0 ? current : total);
                    }
                });
            }
            String expected = update.getMd5();
            if (expected != null && !expected.isEmpty()
                    && !String.format("%032x", new BigInteger(1, md5.digest())).equalsIgnoreCase(expected)) {
                file.delete();
                throw new IOException("MD5 does not match for " + file);
            }
            return file;
        } finally {
            conn.disconnect();
        }
    }

    private void install(Update update, UpdateBuilder builder, File file, Activity fallback) {
        InstallNotifier notifier = builder.getInstallNotifier();
        Activity activity = ActivityManager.get().topActivity();
        if (activity == null) activity = fallback;
        if (notifier == null) return;
        notifier.bind(builder, update, file, activity);
        Dialog dialog = notifier.create(activity);
        if (dialog != null && !activity.isFinishing()) dialog.show();
    }

    private void error(final List<DownloadCallback> callbacks, final Throwable t) {
        post(new Runnable() {
            @Override
            public void run() {
                for (DownloadCallback cb : callbacks) cb.onDownloadError(t);
            }
        });
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
