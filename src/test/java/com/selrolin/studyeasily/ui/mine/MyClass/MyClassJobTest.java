/*
 * Follows a teacher from the class list into a class's groups. The teacher makes a student the
 * group leader and then moves that student to another group, and each change is checked in the
 * fake server's groups table. leaderOf scans that table for the given group id and fails the test
 * if no row has it.
 */
package com.selrolin.studyeasily.ui.mine.MyClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.ui.mine.teacher.TeacherJobTestBase;
import com.syrator.garylianglib.util.data.IsFastClick;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class MyClassJobTest extends TeacherJobTestBase {
    private long leaderOf(long groupId) {
        for (Map<String, Object> g : server.state().table("groups"))
            if (((Number) g.get("id")).longValue() == groupId) return ((Number) g.get("leaderId")).longValue();
        throw new AssertionError("no group " + groupId);
    }

    @Test
    public void teacherOpensAClassSetsALeaderAndMovesAStudentToAnotherGroup() {
        signIn(TEACHER, PASSWORD);
        MyClassActivity list = open(MyClassActivity.class, null);
        waitUntil("classes", () -> list.adapter.getCount() == 2);
        clickItem(list.recyclerView, 0);
        ClassDetailActivity detail = next(list, ClassDetailActivity.class);
        waitUntil("groups", () -> detail.data != null);
        assertTrue(text(detail), text(detail).contains("软件2301班"));
        // The group page is found by its title text, and row 0 of its member list is the student
        // this test acts on.
        clickItem((RecyclerView) page(detail.viewPagerVp, R.id.tv_group_name, "第2组").findViewById(R.id.rv_class), 0); // 张芳's avatar
        clickInDialog(R.id.set_leader);
        clickInDialog(R.id.tv_sure);
        waitUntil("leader set", () -> "操作成功".equals(lastToast()));
        // Group 2's leader is now user 3, the member tapped above.
        assertEquals(3, leaderOf(2));
        // Waits for the detail screen's reload to end, so the second lookup reads the refreshed
        // member list.
        waitUntil("reloaded", () -> !detail.loading);
        clickItem((RecyclerView) page(detail.viewPagerVp, R.id.tv_group_name, "第2组").findViewById(R.id.rv_class), 0);
        clickInDialog(R.id.remove_tv);
        AnewActivity move = next(detail, AnewActivity.class);
        // Reset so the confirm tap, which comes right after the dialog taps, is not discarded by
        // the fast-click guard.
        IsFastClick.lastClickTime = 0;
        click(move, R.id.sure_tv);
        next(move, com.selrolin.studyeasily.ui.mine.lineexam.SendStatusActivity.class);
        // The moved student's id must now be in group 1's member list, stored as the Long 3.
        for (Map<String, Object> g : server.state().table("groups"))
            if (((Number) g.get("id")).longValue() == 1) assertTrue(((List<?>) g.get("members")).contains(3L));
    }
}
