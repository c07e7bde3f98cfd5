/*
 * Covers a teacher's online exams: reading the unsent exam, sending it to a class with a start
 * time, seeing it under the sent tab, and opening a sent exam's detail. Tests sign in as the
 * teacher first. unsent() opens LineExamActivity with type 2 and waits until the unsent tab's
 * adapter holds exactly one exam. The sending test then follows SendQuesActivity and
 * SendStatusActivity and checks the exams table.
 */
package com.selrolin.studyeasily.ui.mine.lineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.ui.mine.teacher.TeacherJobTestBase;
import com.syrator.garylianglib.util.data.IsFastClick;
import java.util.Map;
import org.junit.Test;

public class TeacherExamJobTest extends TeacherJobTestBase {
    /** The online exams as MineFragment opens them for a teacher; the unsent tab shows first. */
    private SendFragment unsent() {
        LineExamActivity a = open(LineExamActivity.class, new Intent().putExtra("type", 2));
        turn(600);
        // The adapter may still be null right after opening, so the wait checks for it before
        // counting rows.
        waitUntil("unsent exams", () -> a.sendFragment.adapter != null && a.sendFragment.adapter.getCount() == 1);
        return a.sendFragment;
    }

    @Test
    public void teacherReadsAnExamAndSendsItToAClassWithAStartTime() {
        signIn(TEACHER, PASSWORD);
        SendFragment list = unsent();
        assertEquals("Java单元测验", list.adapter.getAllData().get(0).getName());
        clickItem(list.recyclerView, 0);
        // Tapping the row of an unsent exam only shows the invalid-class toast; it does not enter
        // the exam.
        assertEquals("unsent practical exam cannot be entered", app.getString(R.string.invaild_class), lastToast());
        // Resetting the library's last click time keeps the next tap from being dropped as a fast
        // repeat.
        IsFastClick.lastClickTime = 0;
        tap(row(list.recyclerView, 0).findViewById(R.id.ll_line_exam_action));
        SendQuesActivity send = next(list.getActivity(), SendQuesActivity.class);
        waitUntil("classes", () -> send.classAdapter.getCount() == 2);
        // Confirming before any class is chosen must be refused with "请选择班级".
        click(send, R.id.sureTv);
        assertEquals("请选择班级", lastToast()); // no class chosen
        clickItem(send.recyclerView, 0);
        // Sets the start time to an hour (3,600,000 ms) after now.
        send.time = System.currentTimeMillis() + 3600000; // the time picker's result
        turn(50);
        click(send, R.id.sureTv);
        next(send, SendStatusActivity.class);
        // The sent exam is the second row of the exams table. Its examStatus becomes 2, and its
        // classesIds text contains the chosen class's id.
        Map<String, Object> exam = server.state().table("exams").get(1);
        assertEquals(2L, ((Number) exam.get("examStatus")).longValue());
        assertTrue(exam.get("classesIds").toString().contains("1"));

        LineExamActivity a = (LineExamActivity) list.getActivity();
        leaveAndReturn(a); // back on the online exams
        waitUntil("the unsent tab reloaded", () -> list.adapter.getCount() == 0);
        // Switches to the sent tab with a raw touch-down event at (1, 1) on re_two_ll, not with a
        // click.
        a.findViewById(R.id.re_two_ll).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        waitUntil("the sent tab lists both sent exams", () -> a.sendedFragment.adapter.getCount() == 2);
        assertTrue(text(a), text(a).contains("Java单元测验"));
        turn(300);
        // After more time has passed, the unsent list is still empty, so loading the sent tab did
        // not fill the unsent tab's adapter.
        assertEquals("each tab keeps its own list", 0, list.adapter.getCount());
    }

    @Test
    public void teacherReadsASentExamsDetail() {
        signIn(TEACHER, PASSWORD);
        // as SendedFragment's row opens it
        TeacherExamDetailActivity detail = open(TeacherExamDetailActivity.class, new Intent().putExtra("id", 1));
        waitUntil("topics", () -> text(detail).contains("Java源文件的扩展名是？"));
    }
}
