package com.selrolin.studyeasily.ui.mine.teacher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
        waitUntil("sign list", () -> a.tvAddSign.getVisibility() == View.VISIBLE);
        return a;
    }

    private void studentSigns(String code) {
        signIn(STUDENT, PASSWORD);
        SignCodeActivity s = open(SignCodeActivity.class, new Intent().putExtra("id", 101).putExtra("status", 1));
        type(s, R.id.et_sgin_code, code);
        click(s, R.id.tv_confirm);
        next(s, StuSignInCodeActivity.class);
    }

    @Test
    public void teacherStartsSignInAndSeesWhoSigned() {
        signIn(TEACHER, PASSWORD);
        SignMainActivity main = signList();
        click(main, R.id.tv_add_sign);
        TeacherSignInCodeActivity codeScreen = next(main, TeacherSignInCodeActivity.class);
        String code = codeScreen.getIntent().getStringExtra("signCode");
        assertTrue(text(codeScreen), text(codeScreen).contains(code) && text(codeScreen).contains("软件2301班"));

        studentSigns(code);
        signIn(TEACHER, PASSWORD);
        SignMainActivity again = signList();
        click(again, R.id.sign_record_again);
        SignActivity sign = follow(again, SignActivity.class);
        waitUntil("who signed", () -> text(sign).contains("李明"));
        assertTrue(text(sign), text(sign).contains(code) && text(sign).contains("1/2"));
    }
}
