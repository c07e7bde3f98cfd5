/*
 * Tests adding and reading teaching reflections for class 101. A reflection carries times, three
 * texts and images. pickImage feeds the add screen one temporary image through the picture dialog
 * and the picker's result, then waits for the upload. The tests check the server's "reflections"
 * table, which starts with one row, together with the toasts that the add screen's checks show.
 */
package com.selrolin.studyeasily.ui.mine.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.lzy.imagepicker.bean.ImageItem;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.ui.mine.teacher.reflection.AddTeachingReflectionActivity;
import com.selrolin.studyeasily.ui.mine.teacher.reflection.TeachingReflectionActivity;
import com.selrolin.studyeasily.ui.mine.teacher.reflection.TeachingReflectionDetailActivity;
import com.syrator.garylianglib.util.data.IsFastClick;
import java.io.File;
import java.text.SimpleDateFormat;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TeachingReflectionJobTest extends TeacherJobTestBase {
    private static final String PROBLEM = "学生对接口的概念理解不够深入", SOLUTION = "下节课增加接口的实例练习环节", EFFECT = "多数学生能够写出简单的接口";

    /** The list as LearningActivity's interactive popup (type 0) opens it. */
    private TeachingReflectionActivity list() {
        TeachingReflectionActivity a = open(TeachingReflectionActivity.class, new Intent().putExtra("name", "软件2301班").putExtra("id", 101));
        // Waits for at least the existing row, so later count checks start from loaded data.
        waitUntil("reflections", () -> a.adapter.getCount() > 0);
        return a;
    }

    /** Picks one image for the problem grid through the picture dialog's gallery entry. */
    private void pickImage(AddTeachingReflectionActivity add) throws Exception {
        // Tapping the first cell of the problem grid opens the picture dialog; its gallery entry
        // starts the picker.
        clickItem(add.rv_problem, 0);
        clickInDialog(R.id.logModificationPhoto_tv);
        // The picker's intent is kept because receiveResult must be given the same intent to route
        // the result back.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(app).clearNextStartedActivities(); // the picker is a stand-in screen; its result is given below
        // A real temporary file is written so the upload has a path to read.
        File f = File.createTempFile("board", ".png");
        Files.write(f.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = f.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The chosen images go back as a list under "extra_result_items", as the picker's result.
        shadowOf(add).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", items));
        // One image in the adapter means the upload has finished and its URL has been stored.
        waitUntil("uploaded", () -> add.adapter.getImages().size() == 1);
    }

    @Test
    public void teacherAddsAReflectionWithAnImageAndReadsIt() throws Exception {
        signIn(TEACHER, PASSWORD);
        TeachingReflectionActivity a = list();
        click(a, R.id.addTv);
        AddTeachingReflectionActivity add = next(a, AddTeachingReflectionActivity.class);
        pickImage(add);
        // The end time is 5,400,000 ms, or 90 minutes, after the start, so the order check passes.
        add.startTime = 1698800000000L; // the time picker's result
        add.endTime = 1698805400000L;
        type(add, R.id.et_problem, PROBLEM);
        type(add, R.id.et_solution, SOLUTION);
        type(add, R.id.et_results, EFFECT);
        click(add, R.id.submit_btn);
        // The message is built once, before waiting, so on timeout it shows the toast that was
        // current when the wait began.
        waitUntil("saved: " + lastToast(), add::isFinishing);
        List<Map<String, Object>> rs = server.state().table("reflections");
        // New reflections are appended, so the last row of the table is the one just saved.
        assertEquals(PROBLEM, rs.get(rs.size() - 1).get("question"));
        assertEquals(1, ((List<?>) rs.get(rs.size() - 1).get("questionImgs")).size());

        TeachingReflectionActivity again = list();
        // Two rows are expected: the seeded one plus the new one.
        waitUntil("new row", () -> again.adapter.getCount() == 2);
        IsFastClick.lastClickTime = 0;
        clickItem(again.rvReflection, 0);
        TeachingReflectionDetailActivity detail = next(again, TeachingReflectionDetailActivity.class);
        // Either text is accepted because the first row may be the new reflection or the seeded
        // one.
        waitUntil("detail", () -> text(detail).contains(PROBLEM) || text(detail).contains("部分学生环境配置困难"));
    }

    @Test
    public void shortTextsAndMissingTimesAreRefused() {
        signIn(TEACHER, PASSWORD);
        AddTeachingReflectionActivity add = open(AddTeachingReflectionActivity.class, new Intent().putExtra("id", 101));
        click(add, R.id.submit_btn);
        // With no text and no times, the time check fires first.
        assertEquals("请选择开始和结束时间", lastToast());
        // A start after the end (2000 > 1000) fails the order check next.
        add.startTime = 2000;
        add.endTime = 1000;
        turn(50); // ButterKnife takes one tap per frame
        click(add, R.id.submit_btn);
        assertTrue(lastToast().contains("开始时间"));
        // With the times valid, the next refusal comes from the problem text being too short.
        add.endTime = 3000;
        type(add, R.id.et_problem, "太短");
        turn(50);
        click(add, R.id.submit_btn);
        assertEquals("请输入教学问题", lastToast());
        // Every refusal leaves the table at its single seeded row and keeps the screen open.
        assertTrue(server.state().table("reflections").size() == 1 && !add.isFinishing());
    }

    @Test
    public void startTimePickerOffersToday() {
        signIn(TEACHER, PASSWORD);
        AddTeachingReflectionActivity add = open(AddTeachingReflectionActivity.class, new Intent().putExtra("id", 101));
        click(add, R.id.time_start_tv);
        turn(50);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The picker's default is compared with today in the JVM's default time zone, by prefix,
        // since the shown text also holds the time.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(add.timeStartTv.getText().toString(), add.timeStartTv.getText().toString().startsWith(today));
    }

    @Test
    public void detailShowsQuestionImagesUnderTheQuestion() {
        signIn(TEACHER, PASSWORD);
        // The first seeded reflection gets one question image and no result images, so the two
        // grids can be told apart.
        server.state().table("reflections").get(0).put("questionImgs", new ArrayList<>(Collections.singletonList("q1.png")));
        TeachingReflectionDetailActivity detail = open(TeachingReflectionDetailActivity.class, new Intent().putExtra("name", "软件2301班").putExtra("id", 1));
        waitForText(detail, "部分学生环境配置困难");
        assertEquals(1, detail.problemRv.getAdapter().getItemCount());
        assertEquals(0, detail.resultsRv.getAdapter().getItemCount());
    }
}
