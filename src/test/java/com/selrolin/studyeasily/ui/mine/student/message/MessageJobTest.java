/*
 * Tests a student's message centre against the fake server. Opening a push message marks it read
 * and leads to its pushed resources. Clearing marks every message read and reloads the counts. A
 * system notice opens its detail after being marked read for the user. Read state is checked in
 * the pushMessages and systemMessages tables, not only on screen.
 */
package com.selrolin.studyeasily.ui.mine.student.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import java.util.Map;
import org.junit.Test;

public class MessageJobTest extends JobTestBase {

    /** The message centre as MineFragment's message entry opens it for a student. */
    private MessageStuActivity centre() {
        loginAs(STUDENT, PASSWORD);
        MessageStuActivity c = open(MessageStuActivity.class, null);
        // The centre counts as loaded once its system adapter holds eight entries.
        waitUntil("counts", () -> c.systemAdapter.getAllData().size() == 8);
        turn(100);
        return c;
    }

    private Map<String, Object> push(long id) {
        // A linear scan of pushMessages by numeric id that returns null when absent, so callers
        // that read from the result need the id seeded.
        for (Map<String, Object> m : server.state().table("pushMessages")) if (((Number) m.get("id")).longValue() == id) return m;
        return null;
    }

    @Test
    public void pushMessageOpensItsScreenAndIsMarkedRead() {
        MessageStuActivity c = centre();
        clickItem(c.recyclerView, rowShowing(c.recyclerView, "资源推送"));
        MessageStuDetailActivity list = follow(c, MessageStuDetailActivity.class);
        waitUntil("messages", () -> text(list).contains("第一章 Java概述"));
        turn(100);
        // Tapping the first message both marks it read on the server and starts the preview
        // screen. The read flag is awaited before the screen is followed.
        clickItem((RecyclerView) list.findViewById(R.id.recyclerView), 0);
        waitUntil("read", () -> Boolean.TRUE.equals(push(1).get("read")));
        turn(100);
        PreviewListActivity preview = follow(list, PreviewListActivity.class);
        waitUntil("pushed resources", () -> preview.adapter.getAllData().size() == 1);
        turn(200);
        assertTrue(text(preview), text(preview).contains("Java简介视频"));
    }

    @Test
    public void clearAllMarksEveryMessageRead() {
        MessageStuActivity c = centre();
        click(c, R.id.tv_clean);
        // Push messages 1 and 2 must both be read. The counts then reload to zero.
        waitUntil("cleared", () -> Boolean.TRUE.equals(push(1).get("read")) && Boolean.TRUE.equals(push(2).get("read")));
        waitUntil("counts reloaded", () -> c.systemAdapter.messageCount.getData().getCount() == 0);
    }

    @Test
    public void systemNoticeOpensItsDetail() {
        MessageStuActivity c = centre();
        clickItem(c.recyclerView, rowShowing(c.recyclerView, "系统消息"));
        SystemActivity notices = follow(c, SystemActivity.class);
        waitUntil("notices", () -> text(notices).contains("系统维护通知"));
        turn(100);
        clickItem(notices.recyclerView, rowShowing(notices.recyclerView, "系统维护通知"));
        waitUntil("detail", () -> org.robolectric.Shadows.shadowOf(notices).peekNextStartedActivity() != null);
        // Marked read means user 2's id is in the notice's readBy list, checked before the detail
        // screen is followed.
        assertTrue(((java.util.List<?>) server.state().table("systemMessages").get(0).get("readBy")).contains(2L)); // marked read
        SystemDetailActivity d = follow(notices, SystemDetailActivity.class);
        assertTrue(text(d), text(d).contains("本周六0点至2点系统维护"));
    }
}
