/*
 * Tests a teacher opening the teaching evaluation and reading a student's evaluation.
 * evaluations() opens the teacher's screen for class 101 with the appraiseTeaching extra.
 * studentEvaluates() signs in as the student and submits the evaluation with its loaded quotas
 * left as they are. The teacher then signs back in and sees one record whose detail can be opened.
 */
package com.selrolin.studyeasily.ui.mine.teacher;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.ui.mine.teacher.comments.CommentsDetailActivity;
import com.selrolin.studyeasily.ui.mine.teacher.comments.CommentsSuccessfulActivity;
import com.selrolin.studyeasily.ui.mine.teacher.comments.EvaluatingTeachingActivity;
import org.junit.Test;

public class TeachingEvaluationJobTest extends TeacherJobTestBase {
    /** The teacher's screen as LearningActivity's evaluation popup (type 1) opens it. */
    private EvaluatingTeachingActivity evaluations(boolean appraiseTeaching) {
        return open(EvaluatingTeachingActivity.class, new Intent().putExtra("id", 101).putExtra("appraiseTeaching", appraiseTeaching));
    }

    private void studentEvaluates() {
        signIn(STUDENT, PASSWORD);
        com.selrolin.studyeasily.ui.mine.student.comments.EvaluatingTeachingActivity s = open(
                com.selrolin.studyeasily.ui.mine.student.comments.EvaluatingTeachingActivity.class,
                new Intent().putExtra("id", 101).putExtra("appraiseTeaching", true));
        // Submitting before any quota has loaded would send an empty evaluation, so the test waits
        // for at least one row.
        waitUntil("quotas", () -> s.adapter.getCount() > 0);
        click(s, R.id.sumbit);
        next(s, CommentsSuccessfulActivity.class);
    }

    @Test
    public void teacherOpensEvaluationAndReadsAStudentsEvaluation() {
        signIn(TEACHER, PASSWORD);
        EvaluatingTeachingActivity closed = evaluations(false);
        click(closed, R.id.comments_tv);
        clickInDialog(R.id.tv_confirm);
        // The open button hides once the evaluation is opened, which is the sign that the server
        // accepted it.
        waitUntil("opened", () -> closed.commentsTv.getVisibility() == View.GONE);

        studentEvaluates();
        signIn(TEACHER, PASSWORD);
        EvaluatingTeachingActivity list = evaluations(true);
        // Exactly one record is expected: the evaluation the student just submitted.
        waitUntil("evaluation row", () -> list.reviewAdapter.getCount() == 1);
        clickItem(list.recordRv, 0);
        CommentsDetailActivity detail = next(list, CommentsDetailActivity.class);
        waitUntil("detail", () -> text(detail).contains("李明") && text(detail).contains("内容充实"));
        assertTrue(text(detail).contains("学生评价详情"));
    }

    @Test
    public void unopenedEvaluationShowsTheOpenPrompt() {
        signIn(TEACHER, PASSWORD);
        EvaluatingTeachingActivity a = evaluations(true);
        // The open prompt becomes visible here even though the extra passed is true.
        waitUntil("prompt", () -> a.commentsTv.getVisibility() == View.VISIBLE);
        assertTrue(text(a).contains("评价记录"));
    }
}
