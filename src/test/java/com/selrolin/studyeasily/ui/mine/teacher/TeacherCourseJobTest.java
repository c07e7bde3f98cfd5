/*
 * End-to-end tests of a teacher's course screens: finding a course by term and grade, setting a
 * group leader, moving a student, regrouping a class, and retrying the course list after starting
 * offline. Each test signs in, opens an activity directly with the extras its caller would pass,
 * and uses waitUntil to wait for the asynchronous replies. It then checks either the screen text
 * or the rows in the fake server's "groups" table. The helpers groups, tapAvatar and group share
 * the class detail screen for class id 1 and that table.
 */
package com.selrolin.studyeasily.ui.mine.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.ui.mine.CourseChapterActivity;
import com.selrolin.studyeasily.ui.mine.lineexam.SendStatusActivity;
import com.selrolin.studyeasily.ui.mine.teacher.course.CourseAnewActivity;
import com.selrolin.studyeasily.ui.mine.teacher.course.CourseClassDetailActivity;
import com.selrolin.studyeasily.ui.mine.teacher.course.TeacherCourseListActivity;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.data.IsFastClick;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

public class TeacherCourseJobTest extends TeacherJobTestBase {
    /**
     * Opens the group screen for class 1 and returns only once its data has loaded, because
     * tapAvatar and the regroup test read a.data and the pager pages built from it.
     */
    private CourseClassDetailActivity groups() {
        CourseClassDetailActivity a = open(CourseClassDetailActivity.class, new Intent().putExtra("id", 1));
        waitUntil("groups", () -> a.data != null);
        return a;
    }

    /** Taps the first avatar in the named group's page. */
    private void tapAvatar(CourseClassDetailActivity a, String group) {
        // Finds the pager page whose group name matches, then taps position 0 of that page's own
        // member list, so the avatar tapped is always the first member of that group.
        clickItem((RecyclerView) page(a.viewPagerVp, R.id.tv_group_name, group).findViewById(R.id.rv_class), 0);
    }

    /**
     * Scans the server's groups table linearly and returns null when no row has this id; the
     * regroup test relies on that null. Going through Number lets the comparison work whatever
     * numeric type the row stores.
     */
    private Map<String, Object> group(long id) {
        for (Map<String, Object> g : server.state().table("groups")) if (((Number) g.get("id")).longValue() == id) return g;
        return null;
    }

    /** Counts the course list's replies: the first one defaults the term, which loads the list again. */
    public static class ListReplies {
        final AtomicInteger count = new AtomicInteger();

        @Subscribe
        public void onReply(Action action) {
            // Only replies to the course list request are counted; replies to every other request
            // pass through untouched.
            if ("teacher/course/list".equals(action.getIdentifying())) count.incrementAndGet();
        }
    }

    @Test
    public void teacherFindsCourseByTermAndGradeAndOpensItsGroups() {
        loginAs(TEACHER, PASSWORD); // the home screen learns the role, which shows the class entry
        waitUntil("teacher role", () -> com.selrolin.studyeasily.util.data.MySp.isTeacher(app));
        ListReplies replies = new ListReplies();
        // The counter is registered before the list opens, so the first reply cannot be missed and
        // the count of 2 below is reachable.
        EventBus.getDefault().register(replies);
        TeacherCourseListActivity list = open(TeacherCourseListActivity.class, null);
        // Waiting for only the first reply could tap a row that the second load then rebuilds; two
        // replies plus one adapter row means the defaulted term's list is the final one.
        waitUntil("courses", () -> replies.count.get() == 2 && list.adapter.getCount() == 1); // a tap lands on the last list
        // The whole screen text is the failure message, so a failing run shows which term and
        // grade were actually displayed.
        assertTrue(text(list), text(list).contains("2023-2024学年第一学期") && text(list).contains("2023级"));
        // Each course row holds a nested list of its classes; this taps the first class of the
        // first course.
        clickItem((RecyclerView) row(list.rvCourseClasses, 0).findViewById(R.id.course_rv), 0);
        CourseChapterActivity chapters = next(list, CourseChapterActivity.class);
        // The top-right action on the chapter screen leads to the class's group detail.
        click(chapters, R.id.f_tv_FTopRight);
        CourseClassDetailActivity detail = next(chapters, CourseClassDetailActivity.class);
        waitUntil("groups", () -> text(detail).contains("软件2301班(2)"));
    }

    @Test
    public void teacherSetsALeaderAndMovesAStudent() {
        // signIn is used here instead of loginAs because this test does not need the home screen
        // to learn the role.
        signIn(TEACHER, PASSWORD);
        CourseClassDetailActivity a = groups();
        tapAvatar(a, "第2组");
        clickInDialog(R.id.leader_tv);
        clickInDialog(R.id.tv_confirm);
        // Confirming the dialog makes the first member of group 2 its leader; the server row then
        // holds id 3, which identifies that member.
        waitUntil("leader set", () -> ((Number) group(2).get("leaderId")).longValue() == 3);

        tapAvatar(a, "第2组");
        clickInDialog(R.id.move_tv);
        CourseAnewActivity move = next(a, CourseAnewActivity.class);
        // The click time is cleared so the sure tap is not ignored as a too-fast repeat of the
        // dialog tap.
        IsFastClick.lastClickTime = 0;
        click(move, R.id.sure_tv);
        next(move, SendStatusActivity.class);
        // The members list holds Long ids, so the value is written as 3L; an Integer 3 would never
        // match.
        assertTrue(((List<?>) group(1).get("members")).contains(3L));
    }

    @Test
    public void teacherMakesNewGroupsButNotMoreThanStudents() {
        signIn(TEACHER, PASSWORD);
        CourseClassDetailActivity a = groups();
        // The right-hand action opens the regroup screen for the whole class.
        click(a, R.id.right_tv);
        CourseAnewActivity anew = next(a, CourseAnewActivity.class);
        clickItem(anew.recyclerView, 1); // 3 groups for 2 students
        IsFastClick.lastClickTime = 0;
        click(anew, R.id.sure_tv);
        // Asking for more groups than there are students is refused with a toast, and nothing
        // reaches the server.
        waitUntil("refusal", () -> lastToast().contains("不能超过学生人数"));
        // Position 0 asks for a group count that the class's students can fill.
        clickItem(anew.recyclerView, 0);
        IsFastClick.lastClickTime = 0;
        click(anew, R.id.sure_tv);
        next(anew, SendStatusActivity.class);
        // Regrouping replaces the old groups, so the original group 1 row is gone from the server.
        assertEquals(null, group(1));
        // The detail screen below reloads; its first group has a fresh id, so the id 1 check tells
        // old data from new.
        waitUntil("new groups shown", () -> a.data.getGroupList().get(0).getId() != 1);
    }

    @Test
    public void offlineStartThenRetryLoadsTheFilters() {
        signIn(TEACHER, PASSWORD);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after the offline start.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app treat the device as offline, so the first list load
        // fails.
        shadowOf(cm).setActiveNetworkInfo(null);
        TeacherCourseListActivity list = open(TeacherCourseListActivity.class, null);
        // The test only proceeds if this tap on an empty, unloaded filter does not throw.
        click(list, R.id.rl_grade); // the term filter before anything has loaded
        shadowOf(cm).setActiveNetworkInfo(online);
        // The refresh button in the empty view retries the load now that the network is back.
        clickText(list.emptyView, list.getString(R.string.btn_refresh));
        waitUntil("courses", () -> list.adapter.getCount() == 1);
        click(list, R.id.rl_grade);
        // Once the list has loaded, the same tap opens the term popup.
        assertTrue(list.termPopup.isShowing());
    }
}
