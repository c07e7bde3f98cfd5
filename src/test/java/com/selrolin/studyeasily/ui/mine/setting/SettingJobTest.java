/*
 * Checks the settings screen of a logged-in user: the service phone and dialing, the version
 * check, the about page, changing the login password, setting a pay password after an SMS code,
 * logging out, and cancelling the account. settings() logs in, waits until the Mine tab has loaded
 * the user, and opens SettingActivity with that user. waitForDialog waits for a showing dialog of
 * a given class, and keypad types digits on a screen's grid keypad. The tests check screen text,
 * toasts, started intents, stored login data and the fake server's users.
 */
package com.selrolin.studyeasily.ui.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.ui.MainActivity;
import com.selrolin.studyeasily.ui.login.ChangePasswordActivity;
import com.selrolin.studyeasily.ui.login.LoginActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.dialog.AliatDialog;
import com.selrolin.studyeasily.util.dialog.UpgradeDialog;
import com.syrator.garylianglib.util.data.IsFastClick;
import com.syrator.garylianglib.util.data.MD5Utils;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SettingJobTest extends JobTestBase {

    /** Logs in and opens Settings as the Mine tab does, with the loaded user. */
    private SettingActivity settings(String phone, String password) {
        MainActivity main = loginAs(phone, password);
        // The user loads after login, so the intent extra is read only once it is non-null.
        waitUntil("the user", () -> main.mineFragment.userInfo != null);
        return open(SettingActivity.class, new Intent().putExtra("userInfo", main.mineFragment.userInfo));
    }

    private void waitForDialog(Class<? extends Dialog> type) {
        // Requires both the right class and a showing dialog, so a dialog that was already
        // dismissed does not count.
        waitUntil(type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        turn(100); // ButterKnife takes one tap a frame
    }

    @Test
    public void settingsShowServicePhoneAboutAndOfferOnlyANewerVersion() {
        // Grants CALL_PHONE so that confirming the dialog can start the dial intent.
        shadowOf(app).grantPermissions("android.permission.CALL_PHONE");
        SettingActivity s = settings(STUDENT, PASSWORD);
        assertEquals("v1.0.0", s.versionTv.getText().toString());
        waitUntil("service phone", () -> "400-800-1234".equals(((TextView) s.findViewById(R.id.tv_kf_num)).getText().toString()));
        click(s, R.id.rl_kf_phone);
        waitForDialog(AliatDialog.class);
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("400-800-1234", ((TextView) call.findViewById(R.id.tv_title)).getText().toString());
        tap(call.findViewById(R.id.tv_confirm));
        Intent dial = shadowOf(s).getNextStartedActivity();
        // The dial intent carries the number shown in the dialog as a tel: URI.
        assertEquals("tel:400-800-1234", dial.getDataString());

        turn(100);
        click(s, R.id.ll_kefu); // the version check: the server publishes the app's own version
        waitUntil("no update", () -> "已是最新版本".equals(lastToast()));
        // No UpgradeDialog may be among the shown dialogs while the server offers only the
        // installed version.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse("offered the installed version", d instanceof UpgradeDialog);
        // Publishing version "1.1.0" with code 2 makes the next check offer an update.
        server.state().publishVersion(2, "1.1.0");
        turn(100);
        click(s, R.id.ll_kefu);
        waitForDialog(UpgradeDialog.class);
        turn(100);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv)); // an optional update: the user may decline

        turn(100);
        click(s, R.id.rl_about);
        AboutActivity about = follow(s, AboutActivity.class);
        waitUntil("about text", () -> text(about).contains("移动学习平台"));
    }

    @Test
    public void loginPasswordChangeChecksTheOldOneAndTheNewOneLogsIn() {
        SettingActivity s = settings(TEACHER, PASSWORD);
        click(s, R.id.rl_password);
        ChangePasswordActivity change = follow(s, ChangePasswordActivity.class);
        // A wrong old password must be refused with "原密码错误" before the correct one is tried.
        type(change, R.id.old_edit_text, "111111");
        type(change, R.id.new_edit_text, "newpass1");
        click(change, R.id.submit_button);
        waitUntil("refusal", () -> "原密码错误".equals(lastToast()));
        type(change, R.id.old_edit_text, PASSWORD);
        turn(100);
        click(change, R.id.submit_button);
        // The server stores the password's MD5 hex string, which is compared without regard to
        // case.
        waitUntil("changed", () -> MD5Utils.getMd5Value("newpass1").equalsIgnoreCase((String) server.state().user(1).get("password")));
        // Clearing the stored login and the click timer makes loginAs go through a fresh login
        // with the new password.
        MySp.clearUserData(app);
        IsFastClick.lastClickTime = 0;
        loginAs(TEACHER, "newpass1");
    }

    /** Types the digits on the screen's keypad (position 10 is 0; 11 deletes). */
    private void keypad(GridView grid, String digits) {
        for (char c : digits.toCharArray()) {
            // Maps '1' to '9' onto positions 0 to 8 and '0' onto 10. For example, "246810" taps 1,
            // 3, 5, 7, 0, 10.
            int pos = c == '0' ? 10 : c - '1';
            clickItem(grid, pos);
        }
        turn(100);
    }

    @Test
    public void payPasswordIsSetAfterTheSmsCodeIsChecked() {
        SettingActivity s = settings(STUDENT, PASSWORD);
        click(s, R.id.rl_lock_pwd);
        PaySettingCodeActivity codePage = follow(s, PaySettingCodeActivity.class);
        // A code typed before any code was sent must be refused and open no screen.
        keypad(codePage.gridView, "1234");
        waitUntil("wrong code refused", () -> lastToast().contains("验证码错误"));
        assertNull(shadowOf(codePage).getNextStartedActivity());

        click(codePage, R.id.tv_send_code);
        waitUntil("code sent", () -> server.state().smsCode(STUDENT) != null);
        // Four taps on position 11 delete the four wrong digits before the real code is typed.
        for (int i = 0; i < 4; i++) {
            clickItem(codePage.gridView, 11); // delete the wrong code
        }
        // Types the code the fake server recorded for the student.
        keypad(codePage.gridView, server.state().smsCode(STUDENT));
        waitUntil("code checked", () -> shadowOf(codePage).peekNextStartedActivity() != null);
        PayPwdSettingActivity setPwd = follow(codePage, PayPwdSettingActivity.class);
        // The pay password is typed twice, the second time matching the first. The server must
        // then hold its MD5, and the page must close.
        keypad(setPwd.gridView, "246810");
        keypad(setPwd.gridView, "246810");
        waitUntil("pay password stored", () -> MD5Utils.getMd5Value("246810").equalsIgnoreCase((String) server.state().user(2).get("payPassword")));
        waitUntil("page closed", setPwd::isFinishing);
    }

    @Test
    public void logoutEndsAtLoginWithTheLoginCleared() {
        SettingActivity s = settings(STUDENT, PASSWORD);
        // Keeps the token from before logout, which must differ from the stored one afterwards.
        String token = MySp.getToken(app);
        click(s, R.id.tv_logout);
        waitUntil("login screen", () -> shadowOf(s).peekNextStartedActivity() != null);
        follow(s, LoginActivity.class);
        assertFalse(MySp.isLogin(app));
        assertFalse(MySp.isStudent(app));
        assertNotEquals(token, MySp.getToken(app));
    }

    @Test
    public void cancellingTheAccountEndsAtLoginAndTheAccountCannotLogIn() {
        SettingActivity s = settings(STUDENT, PASSWORD);
        // rl_lock asks for confirmation. Confirming cancels the account and ends on the login
        // screen.
        click(s, R.id.rl_lock);
        waitForDialog(AliatDialog.class);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitUntil("login screen", () -> shadowOf(s).peekNextStartedActivity() != null);
        LoginActivity login = follow(s, LoginActivity.class);
        assertFalse(MySp.isLogin(app));
        type(login, R.id.phone_number_et, STUDENT);
        type(login, R.id.password_et, PASSWORD);
        IsFastClick.lastClickTime = 0;
        click(login, R.id.login_button);
        // Logging in again with the same phone and password must be refused with "账号已注销".
        waitUntil("refusal", () -> "账号已注销".equals(lastToast()));
    }
}
