package com.selrolin.studyeasily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.selrolin.studyeasily.net.WebUrlUtil;
import com.selrolin.studyeasily.server.SchoolServer;
import com.selrolin.studyeasily.ui.MainActivity;
import com.selrolin.studyeasily.ui.login.LoginActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.util.data.IsFastClick;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Runs the school backend stand-in for each test and points the app at it, as the start harness does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class JobTestBase {
    public static final String TEACHER = "13800000001", STUDENT = "13800000002";
    public static final String PASSWORD = "123456";
    protected SchoolServer server;
    protected Application app;

    @Before
    public void startServer() {
        server = SchoolServer.start();
        WebUrlUtil.apiBaseUrl = WebUrlUtil.apiFallbackUrl = server.apiUrl();
        WebUrlUtil.siteRootUrl = server.baseUrl() + "/";
        WebUrlUtil.baiduApiUrl = server.baseUrl() + "/";
        EventBus.getDefault().removeAllStickyEvents(); // replies of an earlier test
        IsFastClick.lastClickTime = 0;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Turns the main looper in real time (network replies arrive on other threads) until cond holds. */
    protected void waitUntil(String what, BooleanSupplier cond) {
        long until = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < until);
            turn(50);
        }
    }

    /** Turns the main looper for about ms of real and virtual time. */
    protected void turn(long ms) {
        for (long until = System.currentTimeMillis() + ms; ; ) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            if (System.currentTimeMillis() >= until) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent == null ? new Intent(app, cls) : intent.setClass(app, cls)).setup().visible().get();
        turn(200);
        return a;
    }

    /** Opens the activity that from started, checking its class, with the intent (extras) it was given. */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(expected.getSimpleName() + " was not started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(expected, next);
    }

    /** All visible text on the activity's screen. */
    protected static String text(Activity a) {
        StringBuilder sb = new StringBuilder();
        collect(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    protected static String lastToast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    protected static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    protected static void click(Activity a, int id) {
        assertTrue("click on " + a.getResources().getResourceEntryName(id), a.findViewById(id).performClick());
    }

    /** The school chosen as CollegeActivity stores it: the first school the stand-in lists. */
    protected void chooseSchool() {
        MySp.setCollegeId(app, 1);
        MySp.setCollegeName(app, "测试学院");
        MySp.setCollegeUrl(app, server.baseUrl());
        MySp.setWebsocketUrl(app, server.wsUrl());
    }

    /** Logs in through LoginActivity as a user does and returns the MainActivity it opens. */
    protected MainActivity loginAs(String phone, String password) {
        chooseSchool();
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.phone_number_et, phone);
        type(login, R.id.password_et, password);
        click(login, R.id.login_button);
        waitUntil("login", () -> !MySp.getToken(app).isEmpty());
        return follow(login, MainActivity.class);
    }
}
