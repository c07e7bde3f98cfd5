/*
 * Tests the student's in-class practice for chapter 101. A seeded test is stamped as sent now and
 * the list is opened. The practice is answered with one of its two topics left blank, and the
 * unanswered count, the result dialog and the stored testSubmits score must agree at 50. Further
 * tests check the countdown for a practice open longer than a day, and that pulling up at the end
 * of a ten-row page adds the eleventh row.
 */
package com.selrolin.studyeasily.ui.mine.student.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PracticeJobTest extends JobTestBase {

    /** The practice list as LearningActivity's interactive popup (type 3) opens it for chapter 101. */
    private MyPraActivity openList() {
        // sendTime now starts the open period, whose length comes from the duration field. A test
        // that changes duration must do so before calling this.
        server.state().table("tests").get(0).put("sendTime", System.currentTimeMillis()); // the teacher sends it now
        loginAs(STUDENT, PASSWORD);
        MyPraActivity list = open(MyPraActivity.class,
                new Intent().putExtra("courseChapterId", 101).putExtra("type", 1).putExtra("id", 101));
        // The list is ready once it shows the single seeded practice.
        waitUntil("practice list", () -> list.adapter.getAllData().size() == 1);
        turn(100);
        return list;
    }

    @Test
    public void studentAnswersSubmitsAndSeesTheCheckedResult() {
        MyPraActivity list = openList();
        assertTrue(text(list).contains("第一章随堂测"));
        tap(row(list.recyclerView, 0).findViewById(R.id.tv_answer));
        PraDetailActivity test = follow(list, PraDetailActivity.class);
        waitUntil("topics", () -> test.pagerAdapter.getItemCount() == 2);
        turn(100);
        clickItem((RecyclerView) row(test.viewpager, 0).findViewById(R.id.recyclerView_select), 0); // A. void: right
        click(test, R.id.submit_tv);
        Dialog unanswered = ShadowDialog.getLatestDialog();
        // One of the two topics is unanswered, so the warning dialog counts 1.
        assertEquals("1", ((TextView) unanswered.findViewById(R.id.no_answer_count)).getText().toString());
        tap(unanswered.findViewById(R.id.confirm_tv));
        waitUntil("result", () -> ShadowDialog.getLatestDialog() != unanswered);
        Dialog result = ShadowDialog.getLatestDialog();
        // With one of two topics right the score is 50, read as the leading digits of result_tv2.
        assertTrue(((TextView) result.findViewById(R.id.result_tv2)).getText().toString().startsWith("50"));
        Map<String, Object> sub = server.state().table("testSubmits").get(0);
        assertEquals(50L, ((Number) sub.get("score")).longValue());

        // A fresh list with only the chapter id now offers the re-answer button, which leads to
        // the checked view.
        MyPraActivity again = open(MyPraActivity.class, new Intent().putExtra("courseChapterId", 101));
        waitUntil("list again", () -> again.adapter.getAllData().size() == 1);
        turn(100);
        tap(row(again.recyclerView, 0).findViewById(R.id.tv_re_answer));
        PraCheckActivity check = follow(again, PraCheckActivity.class);
        waitUntil("checked result", () -> text(check).contains("50"));
        assertTrue(text(check), text(check).contains("你的答案：A") && text(check).contains("public static void main"));
    }

    @Test
    public void aPracticeOpenForMoreThanADayCountsDownItsWholeHours() {
        // Duration 1500 is 25 hours.
        server.state().table("tests").get(0).put("duration", 1500L); // open for 25 hours
        MyPraActivity list = openList();
        tap(row(list.recyclerView, 0).findViewById(R.id.tv_answer));
        PraDetailActivity test = follow(list, PraDetailActivity.class);
        // Once the countdown drops below 25 hours, the clock shows 24:59 followed by seconds, so
        // hours above 23 are kept whole.
        waitUntil("the time left", () -> text(test).contains("24:59:"));
    }

    @Test
    public void loadingMoreAddsTheNextPage() {
        Map<String, Object> sent = server.state().table("tests").get(0);
        sent.put("sendTime", System.currentTimeMillis());
        // Copies of the sent row with ids 701 to 710 and new names make eleven practices together
        // with the original.
        for (long i = 1; i <= 10; i++) { // eleven practices: a page of ten and one more
            Map<String, Object> t = new java.util.HashMap<>(sent);
            t.put("id", 700L + i);
            t.put("name", "随堂测" + i);
            server.state().table("tests").add(t);
        }
        loginAs(STUDENT, PASSWORD);
        MyPraActivity list = open(MyPraActivity.class, new Intent().putExtra("courseChapterId", 101));
        waitUntil("first page", () -> list.adapter.getAllData().size() == 10);
        turn(100);
        // Scrolling to row 9 brings the list's end into view so the pull-up reaches load-more.
        list.recyclerView.scrollToPosition(9);
        View v = shown(list.refreshLayout); // pulled up at the end of the list
        long t = SystemClock.uptimeMillis();
        // Down at y 900, a move to 850, then a jump to 10 and up: an upward drag of 890 pixels at
        // x 100, all with one timestamp.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 900}, {MotionEvent.ACTION_MOVE, 850}, {MotionEvent.ACTION_MOVE, 10}, {MotionEvent.ACTION_UP, 10}})
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        // Waiting for any change in size and then settling lets a wrong count fail the equality
        // below rather than time out.
        waitUntil("second page", () -> list.adapter.getAllData().size() != 10);
        turn(300);
        assertEquals(11, list.adapter.getAllData().size());
    }
}
