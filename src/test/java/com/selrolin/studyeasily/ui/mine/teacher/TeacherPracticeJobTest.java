/*
 * One test in which a teacher sends a practice test and then opens the detail of a sent one. The
 * practice screen holds an unsent fragment and a sent fragment. fragment() finds each one by class
 * among the fragments the activity currently has. Sending from the first list removes the row
 * there, and the detail screen for a sent row lists its topics.
 */
package com.selrolin.studyeasily.ui.mine.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import com.syrator.garylianglib.util.data.IsFastClick;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.ui.mine.teacher.practice.PraExamDetailActivity;
import com.selrolin.studyeasily.ui.mine.teacher.practice.PracticeActivity;
import com.selrolin.studyeasily.ui.mine.teacher.practice.SendPraFragment;
import com.selrolin.studyeasily.ui.mine.teacher.practice.SendedPraFragment;
import org.junit.Test;

public class TeacherPracticeJobTest extends TeacherJobTestBase {
    @Test
    public void teacherSendsAPracticeTestAndReadsASentOnesDetail() {
        signIn(TEACHER, PASSWORD);
        // as LearningActivity's interactive popup (type 3) opens it
        PracticeActivity a = open(PracticeActivity.class, new Intent().putExtra("courseChapterId", 101).putExtra("type", 1).putExtra("id", 101));
        // The pause gives the screen time to add its fragments; fragment() throws if the class is
        // not among them yet.
        turn(600);
        SendPraFragment unsent = fragment(a, SendPraFragment.class);
        waitUntil("unsent list", () -> unsent.praAdapter.getCount() == 1);
        assertEquals("第一章课后练习", unsent.praAdapter.getAllData().get(0).getName());
        // Tapping the row's inner layout, not the row itself, opens the send confirmation dialog.
        tap(row(unsent.recyclerView, 0).findViewById(R.id.item_layout));
        clickInDialog(R.id.tv_commit);
        // Both conditions are required: the toast alone could appear before the adapter drops the
        // sent row.
        waitUntil("sent", () -> lastToast().equals("发布成功") && unsent.praAdapter.getCount() == 0);

        // A single ACTION_DOWN at (1,1) on the second tab's header switches to the sent list; no
        // ACTION_UP is sent.
        shown(a.findViewById(R.id.re_two_ll)).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        SendedPraFragment sent = fragment(a, SendedPraFragment.class);
        waitUntil("sent list", () -> sent.sendedPraAdapter.getCount() == 2);
        // Cleared so the item tap is not taken as a fast repeat of the earlier taps.
        IsFastClick.lastClickTime = 0;
        clickItem(sent.recyclerView, 0);
        PraExamDetailActivity detail = next(a, PraExamDetailActivity.class);
        // size counts the topics the detail screen has loaded; two means the whole test has
        // arrived.
        waitUntil("topics", () -> detail.size == 2);
        assertTrue(text(detail), text(detail).contains("main方法的返回类型是？"));
    }

    private static <T extends Fragment> T fragment(PracticeActivity a, Class<T> cls) {
        // Returns the first fragment of that class, and throws with the class name when none is
        // attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }
}
