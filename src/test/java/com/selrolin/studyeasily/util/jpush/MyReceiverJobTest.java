/*
 * Robolectric tests of the receiver for opened JPush notifications: each case broadcasts the
 * opened action with a JSON extra of type and value, then checks which activity, if any, was
 * started.
 */
package com.selrolin.studyeasily.util.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import cn.jpush.android.api.JPushInterface;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.ui.mine.brainstorming.WebSocketMessageActivity;
import com.selrolin.studyeasily.ui.mine.learning.LearningActivity;
import com.selrolin.studyeasily.ui.mine.student.ExamDetailActivity;
import org.junit.Test;

public class MyReceiverJobTest extends JobTestBase {

    /** Sends the broadcast the push service sends when the user opens a notification. */
    private Intent openPush(String extra) {
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
        turn(50);
        // Robolectric's getNextStartedActivity removes the activity it returns from the queue, so
        // each call sees only what its own broadcast started. It gives null when nothing was
        // started, which unknownTypeOrNoExtraOpensNothing relies on.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedNotificationOpensTheScreenItsTypeNamesWithItsId() {
        // Type "6" with value "3" must open ExamDetailActivity with the int extra id 3 (parsed
        // from the string "3") and isNotification set to true.
        Intent exam = openPush("{\"type\":\"6\",\"value\":\"3\"}");
        assertEquals(ExamDetailActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(3, exam.getIntExtra("id", 0));
        assertTrue(exam.getBooleanExtra("isNotification", false));
        assertEquals(WebSocketMessageActivity.class.getName(), openPush("{\"type\":\"3\",\"value\":\"9\"}").getComponent().getClassName());
        assertEquals(LearningActivity.class.getName(), openPush("{\"type\":\"7\",\"value\":\"101\"}").getComponent().getClassName());
    }

    @Test
    public void unknownTypeOrNoExtraOpensNothing() {
        assertNull(openPush("{\"type\":\"8\",\"value\":\"1\"}"));
        // An empty extra is not JSON at all, yet it must start nothing rather than fail the test.
        assertNull(openPush(""));
    }
}
