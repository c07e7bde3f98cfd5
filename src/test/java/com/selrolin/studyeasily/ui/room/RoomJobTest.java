/*
 * Tests the room tab of the main screen for a student, for a teacher with a current lesson, and
 * for a teacher without one. room() logs in, waits for the pager to get its pages, jumps to page 2
 * without animation and waits until the current course name appears. The student can then enter
 * the class, which opens the learning hub for class 101.
 */
package com.selrolin.studyeasily.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.ui.MainActivity;
import com.selrolin.studyeasily.ui.mine.learning.LearningActivity;
import org.junit.Test;

public class RoomJobTest extends JobTestBase {

    /** Logs in and shows the room tab (lin_find). */
    private MainActivity room(String phone) {
        MainActivity main = loginAs(phone, PASSWORD);
        // Without this wait the pager has no pages yet, and setting the current item would do
        // nothing.
        turn(700); // the pager gets its pages 500 ms after start
        ((ViewPager) main.findViewById(R.id.my_pager)).setCurrentItem(2, false);
        waitUntil("current class", () -> text(main).contains("Java程序设计"));
        return main;
    }

    @Test
    public void studentSeesTheCurrentClassAndEntersIt() {
        MainActivity main = room(STUDENT);
        assertTrue(text(main).contains("王建国"));
        click(main, R.id.user_jump_room_tv);
        waitUntil("class entered", () -> shadowOf(main).peekNextStartedActivity() != null);
        LearningActivity hub = follow(main, LearningActivity.class);
        // The hub must be opened for class 101, the class of the current lesson.
        assertEquals(101, hub.getIntent().getIntExtra("id", 0));
        waitUntil("chapter detail", () -> text(hub).contains("开发环境网页"));
    }

    @Test
    public void teacherSeesTheClassOfTheCurrentLesson() {
        MainActivity main = room(TEACHER);
        // The expected name comes from the server's first class row, so the check follows the
        // seeded data.
        String className = String.valueOf(server.state().table("classes").get(0).get("name"));
        assertTrue(text(main).contains(className));
    }

    @Test
    public void teacherWithoutALessonIsTold() {
        MainActivity main = loginAs("13800000004", PASSWORD); // 陈静 teaches no course
        turn(700);
        ((ViewPager) main.findViewById(R.id.my_pager)).setCurrentItem(2, false);
        waitUntil("no class", () -> text(main).contains("当前暂无课程"));
        // The login entry stays hidden because the user is signed in; only the no-course message
        // shows.
        assertTrue(main.findViewById(R.id.user_login_ll).getVisibility() != android.view.View.VISIBLE);
    }
}
