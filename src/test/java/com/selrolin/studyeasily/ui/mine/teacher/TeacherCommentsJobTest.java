/*
 * Tests a teacher commenting on chapter 101 from the records screen. Opening comments goes through
 * a confirm dialog, after which the state becomes 1 and a second tap offers the comment type. A
 * personal comment picks the second listed student, submits the form and is read back in the
 * record's detail. A group comment picks the first group. Both results are checked in the fake
 * server's appraisals table.
 */
package com.selrolin.studyeasily.ui.mine.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.ui.mine.teacher.comments.CommentsDetailActivity;
import com.selrolin.studyeasily.ui.mine.teacher.comments.CommentsSuccessfulActivity;
import com.selrolin.studyeasily.ui.mine.teacher.comments.PersonalCommentsActivity;
import com.selrolin.studyeasily.ui.mine.teacher.comments.ReviewRecordsActivity;
import com.selrolin.studyeasily.ui.mine.teacher.comments.TeacherCommentsActivity;
import com.selrolin.studyeasily.ui.mine.teacher.comments.WholeCommentsActivity;
import org.junit.Test;

public class TeacherCommentsJobTest extends TeacherJobTestBase {
    /** The records screen as LearningActivity's evaluation popup (type 0) opens it. */
    private ReviewRecordsActivity records() {
        ReviewRecordsActivity a = open(ReviewRecordsActivity.class, new Intent().putExtra("id", 101).putExtra("classId", 1).putExtra("classesName", "软件2301班"));
        // Waiting for the default appraise options and then turn(300) lets the status reply land
        // before any click.
        waitUntil("appraise options", () -> a.defaultAppraiseDto != null);
        turn(300); // the appraise status reply
        return a;
    }

    /** Opens comments (confirm dialog), then picks the comment type in the type dialog. */
    private void openAndChoose(ReviewRecordsActivity a, int typeId) {
        click(a, R.id.comments_tv);
        clickInDialog(R.id.tv_confirm);
        // State 1 marks comments as opened. The next tap on comments_tv then shows the type dialog
        // instead of the confirm.
        waitUntil("opened", () -> a.state == 1);
        click(a, R.id.comments_tv);
        // typeId is the view id of a type entry: type_tv_2 leads to the student list and type_tv_1
        // to the group list in the tests below.
        clickInDialog(typeId);
        clickInDialog(R.id.tv_confirm);
    }

    @Test
    public void teacherCommentsOneStudentAndReadsTheRecord() {
        signIn(TEACHER, PASSWORD);
        ReviewRecordsActivity a = records();
        openAndChoose(a, R.id.type_tv_2);
        PersonalCommentsActivity pick = next(a, PersonalCommentsActivity.class);
        waitUntil("students", () -> pick.studentAdapter.getCount() == 2);
        // Row 1 of the two students is id 3, which the form receives as the string extra "list".
        clickItem(pick.personalRv, 1);
        click(pick, R.id.f_right_tv);
        TeacherCommentsActivity form = next(pick, TeacherCommentsActivity.class);
        assertEquals("3", form.getIntent().getStringExtra("list"));
        click(form, R.id.sumbit);
        next(form, CommentsSuccessfulActivity.class);
        // Exactly one appraisal row must exist after the submit.
        assertEquals(1, server.state().table("appraisals").size());

        ReviewRecordsActivity again = records();
        // The reloaded records screen shows the new comment as its only row.
        waitUntil("record row", () -> again.adapter.getCount() == 1);
        clickItem(again.recordRv, 0);
        CommentsDetailActivity detail = next(again, CommentsDetailActivity.class);
        waitUntil("detail", () -> text(detail).contains("张芳") && text(detail).contains("积极发言"));
    }

    @Test
    public void teacherCommentsAGroup() {
        signIn(TEACHER, PASSWORD);
        ReviewRecordsActivity a = records();
        openAndChoose(a, R.id.type_tv_1);
        WholeCommentsActivity groups = next(a, WholeCommentsActivity.class);
        waitUntil("groups", () -> text(groups).contains("第1组"));
        tap(row(groups.teamRv, 0).findViewById(R.id.tv_group));
        click(groups, R.id.confirm_course);
        TeacherCommentsActivity form = next(groups, TeacherCommentsActivity.class);
        click(form, R.id.sumbit);
        next(form, CommentsSuccessfulActivity.class);
        // Only a lower bound is checked here, unlike the personal test's exact count.
        assertTrue(server.state().table("appraisals").size() >= 1);
    }
}
