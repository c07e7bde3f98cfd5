/*
 * Walks the app's start-up flow under Robolectric against a school server run in the same JVM.
 * main runs the single test through JUnit and exits with its status. run points the app's URLs at
 * the server and opens the launcher activity, letting it run for three seconds. It then records
 * the screen and opens the activity that screen started, up to eight screens. turn pumps the main
 * looper in real time, show prints a screen's texts through dump, and save writes each screen as a
 * PNG.
 */
package com.selrolin.studyeasily;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.selrolin.studyeasily.net.WebUrlUtil;
import com.selrolin.studyeasily.server.SchoolServer;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the school backend stand-in in this JVM, points the app at it, launches the
 * manifest's launcher activity under Robolectric and follows the activities the app starts itself,
 * printing each screen's texts and saving a screenshot of each under target/screens/.
 * Run: mvn -q test-compile exec:exec@run-app  (not a *Test, so `mvn test` skips it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    public static void main(String[] args) {
        // Running through JUnitCore makes RobolectricTestRunner and the class's Config and
        // GraphicsMode apply even when started from main.
        Result r = JUnitCore.runClasses(LaunchApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit status is 0 only when the test passed, so a script can check the result.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        SchoolServer server = SchoolServer.start();
        try {
            // These are set before the first activity is built, so the app's requests reach the
            // server just started.
            WebUrlUtil.apiBaseUrl = WebUrlUtil.apiFallbackUrl = server.apiUrl();
            WebUrlUtil.siteRootUrl = server.baseUrl() + "/";
            WebUrlUtil.baiduApiUrl = server.baseUrl() + "/";
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
            // The intent for the manifest's launcher activity; it is null when the manifest
            // declares none, and then no screen is opened.
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The walk stops after eight screens or when a screen starts no activity, so a screen
            // that keeps starting another cannot loop forever.
            for (int screen = 1; next != null && screen <= 8; screen++) {
                Activity a = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().visible().get();
                // Three seconds of real time lets replies arriving on other threads reach the main
                // looper and update the screen.
                turn(3000);
                show(a, screen);
                // This takes and removes the earliest activity this screen started; any other
                // activity it started is not followed.
                next = shadowOf(a).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    static void turn(long ms) throws InterruptedException {
        // Each pass advances the looper's clock by 100 ms and then sleeps about 50 ms of real
        // time, so a 3000 ms call runs about 60 passes, or about 6 s of looper time.
        for (long until = System.currentTimeMillis() + ms; System.currentTimeMillis() < until; ) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    static void show(Activity a, int screen) throws Exception {
        System.out.println("== screen " + screen + ": " + a.getClass().getSimpleName());
        dump(a.getWindow().getDecorView(), " ");
        save(a.getWindow().getDecorView(), "screen" + screen + "-" + a.getClass().getSimpleName());
        // Only the most recent dialog is recorded, and only while it is still showing.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("-- dialog");
            dump(d.getWindow().getDecorView(), " ");
            save(d.getWindow().getDecorView(), "screen" + screen + "-dialog");
        }
    }

    static void save(View root, String name) throws Exception {
        // A view that was never laid out has zero size, and Bitmap.createBitmap rejects zero
        // dimensions, so nothing is saved for it.
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // A relative path, resolved against the working directory.
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("   screenshot: " + out.getPath());
    }

    static void dump(View v, String ind) {
        // A hidden or gone view hides its whole subtree, so recursion stops here; empty texts are
        // not printed.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(ind + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            // The indent passes unchanged, so every text prints at the same level whatever its
            // depth.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind);
        }
    }
}
