package com.selrolin.studyeasily.ui.mine.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ExamJobTest extends JobTestBase {

    /** My exams as MineFragment's exam entry opens it. */
    private MyExamActivity openExams() {
        MyExamActivity list = open(MyExamActivity.class, new Intent().putExtra("type", 2));
        waitUntil("exam list", () -> list.adapter.getAllData().size() == 1);
        turn(100);
        return list;
    }

    private static View row(RecyclerView rv, int pos) {
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private void choose(ExamDetailActivity exam, int topic, int option) {
        exam.viewpager.scrollToPosition(topic);
        turn(100);
        RecyclerView options = row(exam.viewpager, topic).findViewById(R.id.recyclerView_select);
        assertTrue(row(options, option).findViewById(R.id.stu_option_ll).performClick());
    }

    @Test
    public void studentTakesTheExamAndReadsTheAnalysis() {
        loginAs(STUDENT, PASSWORD);
        MyExamActivity list = openExams();
        assertTrue(text(list).contains("Java期中考试"));
        assertTrue(row(list.recyclerView, 0).findViewById(R.id.btDoExam).performClick());
        ExamDetailActivity exam = follow(list, ExamDetailActivity.class);
        waitUntil("topics", () -> exam.layoutAdapter.getItemCount() == 2);
        choose(exam, 0, 0);
        choose(exam, 1, 0);
        choose(exam, 1, 2);
        click(exam, R.id.tv_submit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("0", ((TextView) confirm.findViewById(R.id.tv_number)).getText().toString());
        assertTrue(confirm.findViewById(R.id.dialog_close_tv).performClick());
        waitUntil("result", () -> ShadowDialog.getLatestDialog() != confirm);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_score)).getText().toString().startsWith("100"));
        assertEquals(100L, ((Number) server.state().table("examSubmits").get(0).get("score")).longValue());

        MyExamActivity again = openExams();
        assertTrue(row(again.recyclerView, 0).findViewById(R.id.btAnalyze).performClick());
        ExamCheckActivity check = follow(again, ExamCheckActivity.class);
        waitUntil("analysis", () -> text(check).contains("源文件是.java"));
        assertTrue(text(check), text(check).contains("100"));
    }
}
