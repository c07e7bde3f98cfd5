package com.selrolin.studyeasily.ui.mine.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.ui.login.LoginActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.util.data.IsFastClick;
import org.robolectric.shadows.ShadowDialog;

/** Signs in through LoginActivity without opening the home screen, so a test can switch users quickly. */
public abstract class TeacherJobTestBase extends JobTestBase {
    protected void signIn(String phone, String password) {
        MySp.clearUserData(app);
        chooseSchool();
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.phone_number_et, phone);
        type(login, R.id.password_et, password);
        click(login, R.id.login_button);
        waitUntil("login", () -> !MySp.getToken(app).isEmpty());
        turn(100);
        shadowOf(app).clearNextStartedActivities();
        IsFastClick.lastClickTime = 0; // the login tap is not a double tap of the next one
    }

    /** Waits for from to start an activity, then opens it as follow does. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        waitUntil(expected.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, expected);
    }

    /** Taps the view with this id in the dialog on screen, once it has been drawn (as a user sees it). */
    protected void clickInDialog(int id) {
        turn(50);
        Dialog d = ShadowDialog.getLatestDialog();
        if (!d.isShowing()) throw new AssertionError("no dialog showing");
        tap(d.findViewById(id));
    }

    /** The page of a pager whose view with id nameId shows name. */
    protected static android.view.View page(android.view.ViewGroup pager, int nameId, String name) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.widget.TextView t = pager.getChildAt(i).findViewById(nameId);
            if (t != null && name.contentEquals(t.getText())) return pager.getChildAt(i);
        }
        throw new AssertionError("no page " + name);
    }
}
