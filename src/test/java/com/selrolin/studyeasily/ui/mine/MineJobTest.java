/*
 * Drives the Mine tab of the main screen for a signed-in student and a teacher, and checks the
 * user's name, the unread-message badge and which activity each menu entry starts. The helper mine
 * logs in through the shared base, touches the tab and polls until the fragment is visible and
 * loaded. The helper tap clicks an entry by its position in the adapter data and reads the next
 * started intent from Robolectric's shadow of the hosting activity. Each tap consumes that intent,
 * so every entry's result is checked right after its own tap.
 */
package com.selrolin.studyeasily.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.MineType;
import com.selrolin.studyeasily.model.UserInfoDto;
import com.selrolin.studyeasily.ui.MainActivity;
import com.selrolin.studyeasily.ui.cat.ChargeActivity;
import com.selrolin.studyeasily.ui.mine.MyClass.MyClassActivity;
import com.selrolin.studyeasily.ui.mine.analysis.AnalysisMainActivity;
import com.selrolin.studyeasily.ui.mine.lineexam.LineExamActivity;
import com.selrolin.studyeasily.ui.mine.setting.SettingActivity;
import com.selrolin.studyeasily.ui.mine.student.MyExamActivity;
import com.selrolin.studyeasily.ui.mine.student.course.StudentCourseListActivity;
import com.selrolin.studyeasily.ui.mine.student.message.MessageStuActivity;
import com.selrolin.studyeasily.ui.mine.student.message.SystemActivity;
import com.selrolin.studyeasily.ui.mine.teacher.course.TeacherCourseListActivity;
import com.syrator.garylianglib.util.data.IsFastClick;
import org.junit.Test;

public class MineJobTest extends JobTestBase {

    /** Logs in, touches the Mine tab and waits until the user and the message count show. */
    private MineFragment mine(String phone, String name) {
        MainActivity main = loginAs(phone, PASSWORD);
        View tab = main.findViewById(R.id.lin_setting);
        long t = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN is sent, using t as both down time and event time, at (1, 1) with no
        // meta state. The tab switch has to follow from this event alone, because no ACTION_UP is
        // dispatched after it.
        shown(tab).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        MineFragment mine = main.mineFragment;
        // The wait needs all three conditions. The fragment must be visible to the user. The name
        // field must be filled from the loaded profile. The message count on MineType.MSG must be
        // above zero; that count is held on the enum constant and so is shared across the process.
        waitUntil("the Mine tab", () -> mine.getUserVisibleHint() && name.equals(mine.nameTv.getText().toString())
                && MineType.MSG.getMsgCount() > 0);
        return mine;
    }

    /** Taps the menu entry and returns the screen it started. */
    private Intent tap(MineFragment mine, MineType entry) {
        // Zeroes IsFastClick's shared last-click time before every tap, so taps made in quick
        // succession within one test are not rejected by that guard.
        IsFastClick.lastClickTime = 0;
        // The row position is the entry's index in the adapter data, so the test does not depend
        // on how each role's menu is ordered.
        clickItem(mine.mineRv, mine.adapter.getData().indexOf(entry));
        // getNextStartedActivity removes and returns the oldest started intent, so each call sees
        // the screen that this tap started.
        Intent next = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertNotNull(entry + " opened nothing", next);
        return next;
    }

    private static void assertOpens(Class<?> screen, Intent next) {
        // Compares fully qualified class names only; callers check any extras separately.
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void studentSeesNameMessageCountAndOpensEachEntry() {
        MineFragment mine = mine(STUDENT, "李明");
        // The badge is looked up inside the MSG row's own view, found by the entry's index in the
        // same way as the taps.
        TextView badge = row(mine.mineRv, mine.adapter.getData().indexOf(MineType.MSG)).findViewById(R.id.tv_tips);
        assertEquals("4", badge.getText().toString()); // the seed's unread messages of the student
        assertEquals(View.VISIBLE, badge.getVisibility());

        assertOpens(StudentCourseListActivity.class, tap(mine, MineType.COURSE));
        Intent exam = tap(mine, MineType.EXAM);
        assertOpens(MyExamActivity.class, exam);
        // The exam entry must pass type 2; the default 0 would mean the extra is absent.
        assertEquals(2, exam.getIntExtra("type", 0));
        assertOpens(AnalysisMainActivity.class, tap(mine, MineType.ANALYSE));
        assertOpens(PurchasedCourseActivity.class, tap(mine, MineType.PURCHASEDCOURSE));
        assertOpens(ChargeActivity.class, tap(mine, MineType.BALANCE));
        assertOpens(MessageStuActivity.class, tap(mine, MineType.MSG));
        Intent setting = tap(mine, MineType.SETTING);
        assertOpens(SettingActivity.class, setting);
        // Settings receives the loaded profile as a serializable extra, and its real name must
        // equal the one the tab showed.
        assertEquals("李明", ((UserInfoDto) setting.getSerializableExtra("userInfo")).getData().getRealName());
    }

    @Test
    public void teacherEntriesOpenTheTeacherScreens() {
        // The same entries open different screens for a teacher; here MSG starts the system
        // message screen rather than the student message screen.
        MineFragment mine = mine(TEACHER, "王建国");
        assertOpens(TeacherCourseListActivity.class, tap(mine, MineType.COURSE));
        assertOpens(LineExamActivity.class, tap(mine, MineType.ONLINEEXAM));
        assertOpens(MyClassActivity.class, tap(mine, MineType.MINECLASS));
        assertOpens(SystemActivity.class, tap(mine, MineType.MSG));
    }
}
