/*
 * Drives the chapter learning hub for a student and a teacher. It covers the hub's counters and
 * resources, the popup entries behind the interaction and evaluation tabs, the sign-in buttons,
 * the class-test ranking and pull to refresh. hub logs in, pauses the main screen as a covered
 * screen would be, opens the hub with chapter101's extras, and waits until the course name shows.
 * Most checks read the intent the hub started through Robolectric's shadow. tapPopupEntry taps a
 * named row in the latest popup window.
 */
package com.selrolin.studyeasily.ui.mine.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import androidx.test.platform.app.InstrumentationRegistry;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.ui.mine.brainstorming.BrainstormingListActivity;
import com.selrolin.studyeasily.ui.mine.student.practice.MyPraActivity;
import com.selrolin.studyeasily.ui.mine.student.SignStuMainActivity;
import com.selrolin.studyeasily.ui.mine.teacher.reflection.TeachingReflectionActivity;
import com.selrolin.studyeasily.ui.mine.teacher.signin.SignMainActivity;
import com.syrator.garylianglib.util.data.IsFastClick;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class LearningJobTest extends JobTestBase {

    /** The learning hub of chapter 101 as CourseChapterActivity opens it. */
    static Intent chapter101() {
        // Chapter id 101 together with the class name, the teacher name and from 0, as the chapter
        // list passes them.
        return new Intent().putExtra("id", 101).putExtra("classesName", "软件1班").putExtra("teacherName", "王建国").putExtra("from", 0);
    }

    private LearningActivity hub(String phone) {
        // MainActivity goes to the background (onPause) when another screen opens over it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(loginAs(phone, PASSWORD));
        LearningActivity a = open(LearningActivity.class, chapter101());
        waitUntil("chapter detail", () -> text(a).contains("Java程序设计"));
        return a;
    }

    /** Taps the popup entry named name (the popup the tab opened). */
    private void tapPopupEntry(String name) {
        // The popup is the latest one shown in the app, so the tab click must come right before
        // this call.
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        assertTrue(p.isShowing());
        RecyclerView rv = p.getContentView().findViewById(R.id.rv_popup);
        clickItem(rv, rowShowing(rv, name));
        // Gives the row's click time to start its screen or show its toast.
        turn(300);
    }

    @Test
    public void studentHubShowsTheChapterCountersAndResources() {
        LearningActivity a = hub(STUDENT);
        String t = text(a);
        assertTrue(t, t.contains("课前预习") && t.contains("开发环境网页"));
        // one unread brainstorm notice for the chapter: the interaction badge counts it
        waitUntil("counters", () -> a.findViewById(R.id.tv_interaction_total).getVisibility() == View.VISIBLE);
        assertEquals("1", ((android.widget.TextView) a.findViewById(R.id.tv_interaction_total)).getText().toString());
    }

    @Test
    public void studentInteractionPopupOpensPracticeAndBrainstorm() {
        LearningActivity a = hub(STUDENT);
        click(a, R.id.interactive_tv);
        tapPopupEntry("随堂测试");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(MyPraActivity.class.getName(), i.getComponent().getClassName());
        // The practice screen receives chapter 101 as courseChapterId.
        assertEquals(101, i.getIntExtra("courseChapterId", 0));
        click(a, R.id.interactive_tv);
        tapPopupEntry("头脑风暴");
        // The brainstorm list receives the chapter's class, id 1.
        assertEquals(1, follow(a, BrainstormingListActivity.class).getIntent().getIntExtra("classesId", 0));
    }

    @Test
    public void studentEvaluationWaitsUntilTheTeacherOpensIt() {
        LearningActivity a = hub(STUDENT);
        click(a, R.id.evaluation_tv);
        tapPopupEntry("自我评价");
        // Self evaluation is refused by a toast while the teacher has not opened it, and no screen
        // starts.
        assertEquals("老师未开启评价", lastToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void teacherHubOpensReflectionAndTheTeacherSignIn() {
        LearningActivity a = hub(TEACHER);
        click(a, R.id.interactive_tv);
        tapPopupEntry("教学反思");
        // For a teacher the interaction popup holds a reflection entry, and the sign button opens
        // the teacher's sign-in screen.
        assertEquals(TeachingReflectionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.tv_sign);
        assertEquals(SignMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void studentSignButtonOpensTheSignInWithTheChapter() {
        LearningActivity a = hub(STUDENT);
        click(a, R.id.tv_sign);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(SignStuMainActivity.class.getName(), i.getComponent().getClassName());
        // The student sign-in screen receives chapter id 101 and the course name.
        assertEquals(101, i.getIntExtra("id", 0));
        assertEquals("Java程序设计", i.getStringExtra("courseName"));
    }

    /** A student's answer to the last class test (test 1) with this score. */
    private void answered(long userId, long score) {
        Map<String, Object> sub = new HashMap<>();
        // The row id is the user id plus 100, for example 103 for user 3, so each student has a
        // distinct row; target 1 is the class test.
        sub.put("id", userId + 100);
        sub.put("targetId", 1L);
        sub.put("userId", userId);
        sub.put("score", score);
        server.state().table("testSubmits").add(sub);
    }

    @Test
    public void rankingShowsTheLastClassTestScores() {
        // Only user 3 has answered when the ranking first opens.
        answered(3, 90);
        LearningActivity a = hub(STUDENT);
        click(a, R.id.tv_StudentRank);
        StudentRankActivity rank = follow(a, StudentRankActivity.class);
        waitUntil("ranking", () -> text(rank).contains("张芳"));
        // 李明 has not answered: his own row shows him with no rank and no score yet
        assertEquals("李明", rank.mTvName.getText().toString());
        assertEquals("0", rank.mTvRankNum.getText().toString());
        assertEquals("0", rank.mTvScore.getText().toString());

        // The logged-in student now scores 70, below the other student's 90, and so ranks second.
        answered(2, 70);
        // Reset so the second tap on the same button is not dropped by the fast-click guard.
        IsFastClick.lastClickTime = 0;
        click(a, R.id.tv_StudentRank);
        StudentRankActivity again = follow(a, StudentRankActivity.class);
        waitUntil("ranking", () -> text(again).contains("70"));
        String t = text(again);
        // 90 sorts ahead of 70, so the other student's name appears before the last occurrence of
        // the logged-in student's name.
        assertTrue(t, t.indexOf("张芳") < t.lastIndexOf("李明") && t.contains("90"));
        assertEquals("2", again.mTvRankNum.getText().toString());
    }

    @Test
    public void pullToRefreshFinishesOnceTheChapterHasLoaded() {
        LearningActivity a = hub(STUDENT);
        View v = shown(a.refreshLayout);
        long t = android.os.SystemClock.uptimeMillis();
        // A press at y 10, moves to 60 and then 900, and a release at 900, all at x 100 with one
        // timestamp; this is a downward drag long enough to start a refresh.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}})
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        // The header shows the refreshing text right after the release.
        assertTrue(text(a), text(a).contains("正在刷新..."));
        // The refresh ends once the chapter reload completes, which the last-update text shows.
        waitUntil("refresh finished", () -> text(a).contains("上次更新"));
    }
}
