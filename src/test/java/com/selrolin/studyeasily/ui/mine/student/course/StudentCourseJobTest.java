/*
 * Tests the student's course list reached from the Mine tab of the main screen. Terms are picked
 * in a popup, and status tabs sit in a view pager whose current page fragment holds the list. The
 * first test also opens a course's chapters. The second test holds the fake server's state lock
 * while switching tabs, so a list reply for the tab just left is handled while another tab is
 * current; it checks that this reply does not fill the new tab. Helpers read the current fragment
 * through the pager index and tap tabs by their label.
 */
package com.selrolin.studyeasily.ui.mine.student.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.MineType;
import com.selrolin.studyeasily.ui.MainActivity;
import com.selrolin.studyeasily.ui.mine.CourseChapterActivity;
import com.selrolin.studyeasily.ui.mine.MineFragment;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.data.IsFastClick;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class StudentCourseJobTest extends JobTestBase {

    /** Logs in as the student and taps "my courses" on the Mine tab. */
    private StudentCourseListActivity myCourses() {
        MainActivity main = loginAs(STUDENT, PASSWORD);
        long t = SystemClock.uptimeMillis();
        // A lone ACTION_DOWN on lin_setting is the tap used to reach the Mine tab. The wait then
        // confirms the fragment is visible and its list holds the course entry.
        shown(main.findViewById(R.id.lin_setting)).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        MineFragment mine = main.mineFragment;
        waitUntil("the Mine tab", () -> mine.getUserVisibleHint() && mine.adapter.getData().contains(MineType.COURSE));
        // The entry is located by its index in the adapter data, so a reordered Mine list still
        // works.
        clickItem(mine.mineRv, mine.adapter.getData().indexOf(MineType.COURSE));
        return follow(main, StudentCourseListActivity.class);
    }

    private static StudentCourseListFragment tab(StudentCourseListActivity a) {
        // The fragment list is indexed by the pager's current item, so the helper reads the page
        // on screen.
        return (StudentCourseListFragment) a.fragments.get(a.viewPager.getCurrentItem());
    }

    /** Taps the tab showing the text, as a user does. */
    private static void tapTab(StudentCourseListActivity a, String name) {
        // The tab segment's first child is taken as the container of tab labels, each cast to
        // TextView. An unmatched label fails the test with an AssertionError.
        ViewGroup tabs = (ViewGroup) a.tabSegment.getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (name.equals(((TextView) tabs.getChildAt(i)).getText().toString())) {
                tap(tabs.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no tab " + name);
    }

    private static int courses(StudentCourseListActivity a) {
        // This counts the current page's rows. Read before that page's reply arrives, it still
        // reflects earlier content.
        return tab(a).courseAdapter.getCount();
    }

    @Test
    public void studentSeesCoursesByTermAndStatusAndOpensOne() {
        StudentCourseListActivity list = myCourses();
        waitForText(list, "2023-2024学年第一学期", "Java程序设计", "王建国", "全部", "未开始", "进行中", "已结束");
        assertEquals(1, courses(list));

        tapTab(list, "未开始"); // the Java course has open chapters
        // Status 1 belongs to 未开始. A visible empty view means its list came back with no rows.
        waitUntil("no course not started", () -> list.status == 1 && tab(list).emptyView.getVisibility() == View.VISIBLE);
        turn(300); // replies of the pages' own loads
        assertEquals(0, courses(list));
        // Setting page 2 in code stands in for the swipe. Status 2 then matches 进行中.
        list.viewPager.setCurrentItem(2, true); // a swipe to 进行中
        waitUntil("the course in progress", () -> list.status == 2 && courses(list) == 1);
        turn(300); // replies of the pages' own loads
        assertEquals(1, courses(list));

        click(list, R.id.rl_grade); // the other term: none of the student's courses
        // Row 1 of the screening popup is the second term. The wait checks termId 2 before the
        // label is compared.
        clickItem((RecyclerView) list.popupWindow.getContentView().findViewById(R.id.rv_screening), 1);
        waitUntil("second term", () -> list.termId == 2 && courses(list) == 0);
        assertEquals("2023-2024学年第二学期", list.tvGrade.getText().toString());
        click(list, R.id.rl_grade);
        clickItem((RecyclerView) list.popupWindow.getContentView().findViewById(R.id.rv_screening), 0);
        waitUntil("first term again", () -> courses(list) == 1);

        // Resetting the fast-click guard's last time keeps the row tap from being dropped right
        // after the earlier clicks.
        IsFastClick.lastClickTime = 0;
        clickItem(tab(list).courseRv, 0);
        CourseChapterActivity chapters = follow(list, CourseChapterActivity.class);
        assertEquals("Java程序设计", chapters.getIntent().getStringExtra("name"));
        // The chapter screen receives the course name and id 1 as extras.
        assertEquals(1, chapters.getIntent().getIntExtra("id", 0));
    }

    @Test
    public void aReplyForATabLeftMeanwhileStaysOutOfTheNewTab() throws InterruptedException {
        StudentCourseListActivity list = myCourses();
        waitForText(list, "Java程序设计", "未开始");
        tapTab(list, "未开始");
        waitUntil("no course not started", () -> list.status == 1 && tab(list).emptyView.getVisibility() == View.VISIBLE);
        turn(300);

        tapTab(list, "全部");
        // Polls every 20 ms for at most 500 rounds, about 10 seconds, until the 全部 reply is posted
        // as a sticky event but not yet handled.
        for (int i = 0; i < 500 && listReplyWaiting() == null; i++) Thread.sleep(20); // the screen has not run it yet
        assertNotNull("the server's answer for 全部", listReplyWaiting());
        // Holding the server state's monitor keeps the new tab's own request waiting while the
        // pager moves back to page 1. The count must stay 0 even as the pending 全部 reply is
        // processed.
        synchronized (server.state()) { // the new tab's own list waits at the server
            list.viewPager.setCurrentItem(1, false); // a swipe back to 未开始
            turn(300);
            assertEquals(0, courses(list));
        }
        // After the lock is released, the new tab's own reply arrives and still yields no course.
        turn(500); // the tab's own list
        assertEquals(0, courses(list));
    }

    private static Action listReplyWaiting() {
        Action a = EventBus.getDefault().getStickyEvent(Action.class);
        // Only a sticky Action whose identifying starts with the course list path counts; any
        // other sticky Action gives null.
        return a != null && a.getIdentifying().startsWith("student/course/list") ? a : null;
    }
}
