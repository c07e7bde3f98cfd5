/*
 * Drives a student's exam from start to analysis through Robolectric against the fake server from
 * JobTestBase. The list screen opens with the exam type extra and its one exam is started. Answers
 * are chosen per topic page, and submitting passes first a cancel dialog, then a confirm dialog,
 * before the score dialog appears. The stored submission in examSubmits is checked alongside what
 * the screen shows, and the list is reopened to reach the analysis. A second test appends options
 * to the first stored topic before login, so the detail screen must render and select a fifth
 * option.
 */
package com.selrolin.studyeasily.ui.mine.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ExamJobTest extends JobTestBase {

    /** My exams as MineFragment's exam entry opens it. */
    private MyExamActivity openExams() {
        // Type extra 2 is what the exam entry passes. The wait for exactly one row assumes the
        // seeded data holds one exam for this student, and turn(100) lets pending work settle
        // before rows are read.
        MyExamActivity list = open(MyExamActivity.class, new Intent().putExtra("type", 2));
        waitUntil("exam list", () -> list.adapter.getAllData().size() == 1);
        turn(100);
        return list;
    }

    /**
     * topic is the zero-based page index in the view pager, and option is the zero-based row in
     * that page's option list.
     */
    private void choose(ExamDetailActivity exam, int topic, int option) {
        clickItem((RecyclerView) row(exam.viewpager, topic).findViewById(R.id.recyclerView_select), option);
    }

    @Test
    public void studentTakesTheExamAndReadsTheAnalysis() {
        loginAs(STUDENT, PASSWORD);
        MyExamActivity list = openExams();
        assertTrue(text(list).contains("Java期中考试"));
        tap(row(list.recyclerView, 0).findViewById(R.id.btSeeResult)); // 参加考试
        ExamDetailActivity exam = follow(list, ExamDetailActivity.class);
        waitUntil("topics", () -> exam.layoutAdapter.getItemCount() == 2);
        choose(exam, 0, 0);
        choose(exam, 1, 0);
        choose(exam, 1, 2);
        click(exam, R.id.tv_submit);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_left)); // cancel: the exam goes on
        click(exam, R.id.tv_submit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The count reads "0" here because both topics received answers before this second submit.
        assertEquals("0", ((TextView) confirm.findViewById(R.id.tv_number)).getText().toString());
        tap(confirm.findViewById(R.id.dialog_close_tv));
        // The result dialog replaces the confirm one asynchronously, so the wait compares dialog
        // identity instead of sleeping.
        waitUntil("result", () -> ShadowDialog.getLatestDialog() != confirm);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_score)).getText().toString().startsWith("100"));
        // The score is read through Number, so any numeric type the table stores compares as 100.
        assertEquals(100L, ((Number) server.state().table("examSubmits").get(0).get("score")).longValue());

        // Reopening the list after submitting makes the same row offer its analysis button.
        MyExamActivity again = openExams();
        tap(row(again.recyclerView, 0).findViewById(R.id.btDoExam)); // 查看解析
        ExamCheckActivity check = follow(again, ExamCheckActivity.class);
        waitUntil("analysis", () -> text(check).contains("源文件是.java"));
        assertTrue(text(check), text(check).contains("100"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void studentChoosesTheFifthOptionOfATopic() {
        // The cast through Object reaches the option list of the first topic in the stored exam.
        // It must run before login so the detail screen loads the extended list.
        java.util.List<Object> options = (java.util.List<Object>) ((java.util.List<java.util.Map<String, Object>>)
                (Object) server.state().table("exams").get(0).get("topics")).get(0).get("options");
        options.add("D. .txt");
        options.add("E. .exe");
        loginAs(STUDENT, PASSWORD);
        MyExamActivity list = openExams();
        tap(row(list.recyclerView, 0).findViewById(R.id.btSeeResult)); // 参加考试
        ExamDetailActivity exam = follow(list, ExamDetailActivity.class);
        waitUntil("topics", () -> exam.layoutAdapter.getItemCount() == 2);
        // Index 4 is the fifth option, which exists only because of the two appended above. The
        // final assert checks the model's select flag, not just the rendered text.
        choose(exam, 0, 4);
        assertTrue(text(exam), text(exam).contains(".exe"));
        assertTrue(exam.layoutAdapter.getExamTopicList().get(0).getExamTopicOptionList().get(4).isSelect());
    }
}
