/*
 * A teacher starts a sign-in, a student enters its code, and the teacher checks who signed. Users
 * are switched with signIn, which clears the stored login each time, so each screen is opened
 * afresh after a switch. signList opens the teacher's list with the extras of class 101.
 * studentSigns submits a code as the student. signIcon reads which icon a student's row shows.
 */
package com.selrolin.studyeasily.ui.mine.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.ui.mine.student.SignCodeActivity;
import com.selrolin.studyeasily.ui.mine.student.StuSignInCodeActivity;
import com.selrolin.studyeasily.ui.mine.teacher.signin.SignActivity;
import com.selrolin.studyeasily.ui.mine.teacher.signin.SignMainActivity;
import com.selrolin.studyeasily.ui.mine.teacher.signin.TeacherSignInCodeActivity;
import org.junit.Test;

public class TeacherSignJobTest extends TeacherJobTestBase {
    /** The sign list as LearningActivity's tv_sign opens it for a teacher. */
    private SignMainActivity signList() {
        SignMainActivity a = open(SignMainActivity.class, new Intent().putExtra("id", 101)
                .putExtra("classesName", "软件2301班").putExtra("teacherName", "王建国").putExtra("courseName", "Java程序设计"));
        // The add button becomes visible only after the list has loaded, so it serves as the load
        // signal.
        waitUntil("sign list", () -> a.tvAddSign.getVisibility() == View.VISIBLE);
        return a;
    }

    private void studentSigns(String code) {
        signIn(STUDENT, PASSWORD);
        SignCodeActivity s = open(SignCodeActivity.class, new Intent().putExtra("id", 101).putExtra("status", 1));
        type(s, R.id.et_sgin_code, code);
        click(s, R.id.tv_confirm);
        // Waiting for the result screen makes sure the sign-in was accepted before the user is
        // switched back.
        next(s, StuSignInCodeActivity.class);
    }

    /** The signed / not-signed icon the row of this student shows. */
    private static int signIcon(RecyclerView rv, String name) {
        row(rv, 0);
        // Only rows currently attached to the list are searched, so a student whose row is not
        // laid out ends in the AssertionError below.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            if (name.contentEquals(((TextView) r.findViewById(R.id.student_name_tv)).getText()))
                return shadowOf(((ImageView) r.findViewById(R.id.iv_sign_teacher)).getDrawable()).getCreatedFromResId();
        }
        throw new AssertionError("no row for " + name);
    }

    @Test
    public void teacherStartsSignInAndSeesWhoSigned() {
        signIn(TEACHER, PASSWORD);
        SignMainActivity main = signList();
        click(main, R.id.tv_add_sign);
        TeacherSignInCodeActivity codeScreen = next(main, TeacherSignInCodeActivity.class);
        // The code is read from the extra handed to the code screen, so the student types exactly
        // what the teacher was shown.
        String code = codeScreen.getIntent().getStringExtra("signCode");
        assertTrue(text(codeScreen), text(codeScreen).contains(code) && text(codeScreen).contains("软件2301班"));

        studentSigns(code);
        signIn(TEACHER, PASSWORD);
        SignMainActivity again = signList();
        click(again, R.id.sign_record_again);
        SignActivity sign = follow(again, SignActivity.class);
        waitUntil("who signed", () -> text(sign).contains("李明"));
        // "1/2" is the signed count shown: one of the class's two students has signed.
        assertTrue(text(sign), text(sign).contains(code) && text(sign).contains("1/2"));
        assertEquals(R.mipmap.icon_sign_yes_new, signIcon(sign.signInFragment.studentRv, "李明"));
        assertEquals(R.mipmap.icon_sign_no_new, signIcon(sign.signInFragment.studentRv, "张芳"));
    }
}
