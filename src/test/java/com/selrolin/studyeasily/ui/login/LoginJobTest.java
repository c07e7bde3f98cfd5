/*
 * Exercises login, school choice and password reset against the fake server. The tests check what
 * login stores in MySp, including the encrypted credentials and role flags, and which Mine menu
 * entries each role gets. They also check that a wrong password or an unticked agreement starts
 * nothing. Other paths covered are the school picker with paging and search, reset by SMS code,
 * and the back key leaving the picker.
 */
package com.selrolin.studyeasily.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.AesDto;
import com.selrolin.studyeasily.model.MineType;
import com.selrolin.studyeasily.net.WebUrlUtil;
import com.selrolin.studyeasily.ui.MainActivity;
import com.selrolin.studyeasily.ui.mine.AgremenActivity;
import com.selrolin.studyeasily.util.aes.AesUtil;
import com.selrolin.studyeasily.util.config.Constanst;
import com.selrolin.studyeasily.util.data.MySp;
import com.google.gson.Gson;
import com.syrator.garylianglib.util.data.IsFastClick;
import javax.crypto.Cipher;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class LoginJobTest extends JobTestBase {
    @Test
    public void studentLogsInAndMainOpensWithStudentMenu() {
        MainActivity main = loginAs(STUDENT, PASSWORD);
        assertTrue(MySp.isLogin(app));
        assertTrue(MySp.isStudent(app));
        waitUntil("student menu", () -> main.mineFragment.adapter != null
                && main.mineFragment.adapter.getData().contains(MineType.EXAM));
        assertFalse(main.mineFragment.adapter.getData().contains(MineType.MINECLASS));
        // Decrypting the stored credentials with the stored key and parsing them as an AesDto
        // shows that login saved the student's number.
        AesDto saved = new Gson().fromJson(AesUtil.aesCrypt(MySp.getEncryptedCredentials(app),
                MySp.getCredentialsKey(app), Cipher.DECRYPT_MODE), AesDto.class);
        assertEquals(STUDENT, saved.getNumber());
    }

    @Test
    public void teacherLogsInAndMainOpensWithTeacherMenu() {
        MainActivity main = loginAs(TEACHER, PASSWORD);
        assertFalse(MySp.isStudent(app));
        waitUntil("teacher menu", () -> MySp.isTeacher(app) && main.mineFragment.adapter.getData().contains(MineType.MINECLASS)
                && main.mineFragment.adapter.getData().contains(MineType.ONLINEEXAM));
    }

    @Test
    public void wrongPasswordAndUntickedAgreementAreRefused() {
        chooseSchool();
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.phone_number_et, STUDENT);
        type(login, R.id.password_et, "000000");
        click(login, R.id.login_button);
        waitUntil("refusal", () -> "密码错误".equals(lastToast()));
        assertFalse(MySp.isLogin(app));

        type(login, R.id.password_et, PASSWORD);
        // This click unticks the agreement, so the following login only shows agree_first and
        // starts no screen.
        click(login, R.id.agremen_vis_iv);
        turn(100);
        click(login, R.id.login_button);
        turn(300);
        assertEquals(login.getString(R.string.agree_first), lastToast());
        assertFalse(MySp.isLogin(app));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertEquals("《隐私政策》", ((TextView) login.findViewById(R.id.agremen_two_tv)).getText().toString());
        click(login, R.id.agremen_two_tv);
        waitForText(follow(login, AgremenActivity.class), "隐私政策");
    }

    @Test
    public void firstLoginAsksForSchoolWithSearchAndPagingAndRemembersIt() {
        // A page size of 1 puts each school on its own page, so loading more goes from 1 row to 2;
        // the finally block puts back 10 because the field is static and shared with other tests.
        Constanst.pageSize = 1;
        try {
            LoginActivity login = open(LoginActivity.class, null);
            // With no school stored, the login screen opens the school picker for a result at
            // once.
            ShadowActivity.IntentForResult pick = shadowOf(login).getNextStartedActivityForResult();
            assertEquals(CollegeActivity.class.getName(), pick.intent.getComponent().getClassName());
            CollegeActivity college = open(CollegeActivity.class, pick.intent);
            RecyclerView list = college.findViewById(R.id.college_rv);
            waitUntil("first page", () -> list.getAdapter().getItemCount() == 1);
            CollegeActivity.triggerLoadMore(college);
            waitUntil("second page", () -> list.getAdapter().getItemCount() == 2);

            click(college, R.id.search_ll);
            EditText search = college.findViewById(R.id.search_et);
            search.setText("启航");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitUntil("search result", () -> list.getAdapter().getItemCount() == 1 && text(college).contains("启航信息工程学校"));
            clickItem(list, 0);

            // Picking a school ends the picker with result code 200, and also stores school id 2
            // and points apiFallbackUrl at the fake server's /api/.
            assertEquals(200, shadowOf(college).getResultCode());
            assertEquals(2, MySp.getCollegeId(app));
            assertEquals(server.baseUrl() + "/api/", WebUrlUtil.apiFallbackUrl);
            // Robolectric does not hand the result back by itself, so it is fed to the login
            // screen here before its school label is read.
            shadowOf(login).receiveResult(pick.intent, 200, shadowOf(college).getResultIntent());
            assertEquals("启航信息工程学校", ((TextView) login.findViewById(R.id.college_tv)).getText().toString());
        } finally {
            Constanst.pageSize = 10;
        }
        // Once a school is stored, a new login screen starts no picker and shows the stored name.
        LoginActivity again = open(LoginActivity.class, null);
        assertEquals(null, shadowOf(again).getNextStartedActivityForResult());
        assertEquals("启航信息工程学校", ((TextView) again.findViewById(R.id.college_tv)).getText().toString());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        chooseSchool();
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.forgot_password_tv);
        ForgotPasswordCodeActivity codePage = follow(login, ForgotPasswordCodeActivity.class);
        type(codePage, 2131296529, STUDENT);
        click(codePage, 2131297289);
        waitUntil("code sent", () -> server.state().smsCode(STUDENT) != null);
        type(codePage, 2131296523, server.state().smsCode(STUDENT));
        IsFastClick.lastClickTime = 0; // the user takes a while to type the code
        click(codePage, 2131296890);
        ForgotPasswordActivity reset = follow(codePage, ForgotPasswordActivity.class);
        type(reset, 2131296528, "abc999");
        IsFastClick.lastClickTime = 0;
        click(reset, 2131296417);
        waitUntil("reset done", () -> shadowOf(reset).peekNextStartedActivity() != null);
        follow(reset, ForgotPasswordSuccessful.class);
        // Logging in with the new password proves that the server took the reset.
        loginAs(STUDENT, "abc999");
    }

    @Test
    public void wrongSmsCodeDoesNotResetThePassword() {
        // Opened directly with a code that was never sent to this number in this test, so the
        // reset must be refused with a code message and start nothing.
        ForgotPasswordActivity reset = open(ForgotPasswordActivity.class,
                new android.content.Intent().putExtra("mobile", STUDENT).putExtra("code", "0000"));
        type(reset, 2131296528, "abc999");
        click(reset, 2131296417);
        waitUntil("refusal", () -> lastToast().contains("验证码"));
        assertEquals(null, shadowOf(reset).getNextStartedActivity());
    }

    @Test
    public void backKeyLeavesSchoolListOnceASchoolIsChosen() {
        chooseSchool();
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.college_rl);
        ShadowActivity.IntentForResult pick = shadowOf(login).getNextStartedActivityForResult();
        CollegeActivity college = open(CollegeActivity.class, pick.intent);
        RecyclerView list = college.findViewById(R.id.college_rv);
        waitUntil("schools", () -> list.getAdapter().getItemCount() > 0);
        // Both the down and up events of the back key are sent; since a school is already chosen,
        // the picker finishes.
        college.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        college.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(college.isFinishing());
    }
}
