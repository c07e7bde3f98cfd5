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
    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    @Before
    public void startServer() {
        server = SchoolServer.start();
        WebUrlUtil.apiBaseUrl = WebUrlUtil.apiFallbackUrl = server.apiUrl();
        WebUrlUtil.siteRootUrl = server.baseUrl() + "/";
        WebUrlUtil.baiduApiUrl = server.baseUrl() + "/";
        // A fresh default bus: an earlier test's screens stay registered on the old one, and a
        // main-thread delivery still pending when its looper was reset would hold up all later ones.
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // ButterKnife drops taps until a posted runnable re-enables them; one lost when an
            // earlier test's looper was reset would drop every later tap.
            java.lang.reflect.Field taps = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            taps.setAccessible(true);
            taps.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        EventBus.getDefault().removeAllStickyEvents(); // replies of an earlier test
        IsFastClick.lastClickTime = 0;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    @After
    public void stopServer() {
        // Closes the screens a test opened, so their presenters leave the (static) event bus.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that had finished itself
            }
        }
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

    /** Draws the screen frame by frame, as sliding drawers and swiped rows move only while drawn. */
    protected void drawFrames(Activity a) {
        android.graphics.Canvas c = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++, turn(50)) a.getWindow().getDecorView().draw(c);
    }

    /** Waits until the activity's screen shows every one of the texts; a time-out tells what it shows. */
    protected void waitForText(Activity a, String... parts) {
        long until = System.currentTimeMillis() + 10000;
        for (String p : parts) {
            while (!text(a).contains(p)) {
                assertTrue("no \"" + p + "\" on screen:\n" + text(a), System.currentTimeMillis() < until);
                turn(50);
            }
        }
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(cls, intent == null ? new Intent(app, cls) : intent.setClass(app, cls));
        opened.add(c);
        T a = c.setup().visible().get();
        turn(200);
        IsFastClick.lastClickTime = 0; // a user looks at a new screen before tapping
        return a;
    }

    /** The user leaves the screen for another app (a payment app, say) and comes back to it. */
    protected void leaveAndReturn(Activity a) {
        for (org.robolectric.android.controller.ActivityController<?> c : opened) {
            if (c.get() == a) {
                c.pause().stop().restart().start().resume();
                turn(100);
                return;
            }
        }
        throw new AssertionError("not opened by the test: " + a);
    }

    /** Opens the activity that from started, checking its class, with the intent (extras) it was given. */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        waitUntil(expected.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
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
        tap(a.findViewById(id));
    }

    /** Taps v as a user does: only a view the laid-out screen shows, with a size and, for a text button, its words. */
    protected static void tap(View v) {
        shown(v);
        assertTrue(name(v) + " did nothing", v.performClick());
    }

    /** Checks that the laid-out screen shows v: it and its ancestors visible and attached, sized, a text saying something. */
    protected static View shown(View v) {
        assertNotNull("no such view", v);
        shadowOf(Looper.getMainLooper()).idle(); // the windows lay themselves out
        assertTrue(name(v) + " is not on screen", v.isShown());
        assertTrue(name(v) + " has no size", v.isLaidOut() && v.getWidth() > 0 && v.getHeight() > 0);
        if (v instanceof TextView) {
            CharSequence s = ((TextView) v).getText().length() > 0 ? ((TextView) v).getText() : ((TextView) v).getHint();
            assertTrue(name(v) + " says nothing", s != null && s.toString().trim().length() > 0);
        }
        return v;
    }

    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return v.toString();
        }
    }

    /** The row at position of a list, scrolled onto the laid-out screen. */
    protected static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v7.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " on screen", row);
        return row.itemView;
    }

    /** Taps what shows text under root: the text, or the nearest view around it that takes taps. */
    protected static void clickText(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle(); // lays the window out
        View v = find(root, text);
        assertNotNull("no " + text + " shown", v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The position of the row of a list that shows text. */
    protected static int rowShowing(android.support.v7.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            StringBuilder sb = new StringBuilder();
            collect(row(list, i), sb);
            if (sb.toString().contains(text)) return i;
        }
        throw new AssertionError(text + " not listed");
    }

    /** Taps the row at position of a list, as a user does: its outermost view that takes taps, which must wrap the row's words. */
    protected static void clickItem(android.support.v7.widget.RecyclerView list, int position) {
        View row = row(list, position);
        java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>(java.util.Collections.singleton(row));
        while (!q.isEmpty() && !q.peek().hasOnClickListeners()) {
            View v = q.poll();
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) q.add(((ViewGroup) v).getChildAt(i));
        }
        assertTrue("row " + position + " takes no tap", !q.isEmpty() && wraps(q.peek(), row));
        tap(q.peek());
    }

    /** Whether every text shown in view, outside its other controls, lies in v. */
    private static boolean wraps(View v, View view) {
        if (view == v || view.getVisibility() != View.VISIBLE || view.hasOnClickListeners()) return true;
        if (view instanceof TextView) return ((TextView) view).length() == 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) if (!wraps(v, ((ViewGroup) view).getChildAt(i))) return false;
        return true;
    }

    /** Taps the item at position of a grid or list view on screen. */
    protected static void clickItem(android.widget.AdapterView<?> list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View v = shown(list.getChildAt(position - list.getFirstVisiblePosition()));
        assertTrue(list.performItemClick(v, position, list.getItemIdAtPosition(position)));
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
