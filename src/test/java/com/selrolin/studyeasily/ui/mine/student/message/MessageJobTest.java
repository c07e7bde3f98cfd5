package com.selrolin.studyeasily.ui.mine.student.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import java.util.Map;
import org.junit.Test;

public class MessageJobTest extends JobTestBase {

    /** The message centre as MineFragment's message entry opens it for a student. */
    private MessageStuActivity centre() {
        loginAs(STUDENT, PASSWORD);
        MessageStuActivity c = open(MessageStuActivity.class, null);
        waitUntil("counts", () -> c.systemAdapter.getAllData().size() == 8);
        turn(100);
        return c;
    }

    /** Taps the row of rv whose view id shows name. */
    private static void tapRow(RecyclerView rv, int textId, int clickId, String name) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (((TextView) row.findViewById(textId)).getText().toString().contains(name)) {
                assertTrue(row.findViewById(clickId).performClick());
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private Map<String, Object> push(long id) {
        for (Map<String, Object> m : server.state().table("pushMessages")) if (((Number) m.get("id")).longValue() == id) return m;
        return null;
    }

    @Test
    public void pushMessageOpensItsScreenAndIsMarkedRead() {
        MessageStuActivity c = centre();
        tapRow(c.recyclerView, R.id.system_name, R.id.system, "资源推送");
        MessageStuDetailActivity list = follow(c, MessageStuDetailActivity.class);
        waitUntil("messages", () -> text(list).contains("第一章 Java概述"));
        turn(100);
        assertTrue(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.ll_content).performClick());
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
        waitUntil("cleared", () -> Boolean.TRUE.equals(push(1).get("read")) && Boolean.TRUE.equals(push(2).get("read")));
        waitUntil("counts reloaded", () -> c.systemAdapter.messageCount.getData().getCount() == 0);
    }

    @Test
    public void systemNoticeOpensItsDetail() {
        MessageStuActivity c = centre();
        tapRow(c.recyclerView, R.id.system_name, R.id.system, "系统消息");
        SystemActivity notices = follow(c, SystemActivity.class);
        waitUntil("notices", () -> text(notices).contains("系统维护通知"));
        turn(100);
        tapRow(notices.recyclerView, R.id.title_tv, R.id.content, "系统维护通知");
        waitUntil("detail", () -> org.robolectric.Shadows.shadowOf(notices).peekNextStartedActivity() != null);
        SystemDetailActivity d = follow(notices, SystemDetailActivity.class);
        assertTrue(text(d), text(d).contains("本周六0点至2点系统维护"));
    }
}
