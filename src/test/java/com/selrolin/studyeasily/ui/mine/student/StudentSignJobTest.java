/*
 * Tests a student signing in and out by code against the fake server. Signs are seeded straight
 * into the signs table for chapter 101. The sign list opens with chapter extras, and its add
 * button leads to the code screen. There the typed code is checked by the server; success finishes
 * that screen, starts the result screen and adds a row to signRecords. A third test opens the sign
 * screen with no active network and checks that a refresh restores its content.
 */
package com.selrolin.studyeasily.ui.mine.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class StudentSignJobTest extends JobTestBase {

    /** A sign the teacher started in chapter 101 (as classroom/sign/initiate stores it). */
    private void teacherStartsSign(int type, String code) {
        Map<String, Object> sg = new HashMap<>();
        sg.put("courseChapterId", 101L);
        sg.put("type", (long) type);
        sg.put("signCode", code);
        // 500 plus type keeps the two seeded signs apart: type 1 gets id 501 and type 2 gets id
        // 502. Two signs of the same type would share an id.
        sg.put("id", 500L + type);
        sg.put("createTime", System.currentTimeMillis());
        server.state().table("signs").add(sg);
    }

    /** The sign list as LearningActivity's tv_sign opens it, then the add button's code screen. */
    private SignCodeActivity openCodeScreen() {
        loginAs(STUDENT, PASSWORD);
        Intent in = new Intent().putExtra("id", 101).putExtra("classesName", "软件2301班")
                .putExtra("teacherName", "王建国").putExtra("courseName", "Java程序设计");
        SignStuMainActivity list = open(SignStuMainActivity.class, in);
        // The wait expects a single list row, and the test with two seeded signs reaches this line
        // as well.
        waitUntil("sign list", () -> list.adapter.getAllData().size() == 1);
        click(list, R.id.tv_add_sign);
        return follow(list, SignCodeActivity.class);
    }

    @Test
    public void studentSignsInWithTheTeachersCode() {
        teacherStartsSign(1, "4321");
        SignCodeActivity code = openCodeScreen();
        type(code, R.id.et_sgin_code, "4321");
        click(code, R.id.tv_confirm);
        // The code screen finishes itself once the code is accepted, so isFinishing marks success
        // before the next started screen is read.
        waitUntil("signed", () -> code.isFinishing());
        StuSignInCodeActivity done = follow(code, StuSignInCodeActivity.class);
        assertTrue(text(done), text(done).contains("签到成功"));
        assertEquals(1, server.state().table("signRecords").size());
        // A fresh list opened with only the chapter id must now show the stored record.
        SignStuMainActivity again = open(SignStuMainActivity.class, new Intent().putExtra("id", 101));
        waitUntil("record", () -> text(again).contains("已签到"));
    }

    @Test
    public void wrongCodeIsRefusedAndSignOutUsesTheSignOutCode() {
        teacherStartsSign(1, "4321");
        teacherStartsSign(2, "8765");
        SignCodeActivity code = openCodeScreen();
        // With a sign-out sign seeded, the screen offers 签退. Typing the sign-in code is then
        // refused by a toast and writes no record.
        assertTrue(text(code).contains("签退"));
        type(code, R.id.et_sgin_code, "4321");
        click(code, R.id.tv_confirm);
        waitUntil("refusal", () -> lastToast().equals("签到码错误"));
        assertTrue(server.state().table("signRecords").isEmpty());
        type(code, R.id.et_sgin_code, "8765");
        click(code, R.id.tv_confirm);
        waitUntil("signed out", () -> code.isFinishing());
        assertTrue(text(follow(code, StuSignInCodeActivity.class)).contains("签退成功"));
    }

    @Test
    public void signScreenOpenedOfflineShowsTheSignsOnceRetried() {
        loginAs(STUDENT, PASSWORD);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Clearing the active network before opening starts the screen offline. The saved info is
        // restored afterwards so the refresh tap can reach the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        StudentSignActivity a = open(StudentSignActivity.class, new Intent().putExtra("id", 101).putExtra("teacherName", "王建国"));
        shadowOf(cm).setActiveNetworkInfo(online);
        clickText(a.emptyView, a.getString(R.string.btn_refresh));
        // sginInBtn being shown is what proves the retried load filled the screen.
        waitUntil("the signs", () -> a.sginInBtn.isShown());
    }
}
