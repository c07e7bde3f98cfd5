/*
 * Drives the app's launch path as a user would, starting each test from SplashActivity: the
 * agreement dialog and its two links, the guide pages, and then either login or the main screen.
 * Which path the splash takes depends on the guide flag in MySp and on whether a login is already
 * stored. The tests read the resulting screens, stored flags and fake-server addresses instead of
 * the splash's own fields.
 */
package com.selrolin.studyeasily.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.net.WebUrlUtil;
import com.selrolin.studyeasily.ui.login.LoginActivity;
import com.selrolin.studyeasily.ui.mine.AgremenActivity;
import com.selrolin.studyeasily.util.data.MySp;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartJobTest extends JobTestBase {

    @Test
    public void firstLaunchShowsAgreementWithLinksThenGuideThenLogin() {
        SplashActivity splash = open(SplashActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.message);
        // The dialog message is a Spanned, so collecting every ClickableSpan over its full length
        // finds the links; two are expected, the first opening the user agreement and the second
        // the privacy policy.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(message);
        assertEquals("用户协议", title(follow(splash, AgremenActivity.class)));
        links[1].onClick(message);
        assertEquals("隐私政策", title(follow(splash, AgremenActivity.class)));

        // Confirming must finish the splash and set the guide-shown flag before the guide opens,
        // which the next lines check in that order.
        tap(dialog.findViewById(R.id.sure));
        assertTrue(splash.isFinishing());
        GuidePageActivity guide = follow(splash, GuidePageActivity.class);
        assertTrue(MySp.isGuideShown(app));
        RecyclerView pages = guide.findViewById(R.id.guidePagerRv);
        assertEquals(3, pages.getAdapter().getItemCount());
        // Only the last guide page, at row index 2 of the three, is used for the know button; the
        // login it starts must carry isLead set to true.
        tap(row(pages, 2).findViewById(R.id.tv_know));
        Intent login = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isLead", false));
    }

    @Test
    public void cancellingTheAgreementClosesTheAppAndAsksAgainNextLaunch() {
        SplashActivity splash = open(SplashActivity.class, null);
        // Cancelling finishes the splash without setting the guide flag, so opening the splash
        // again shows the dialog a second time.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancle));
        assertTrue(splash.isFinishing());
        assertFalse(MySp.isGuideShown(app));
        open(SplashActivity.class, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void laterLaunchGoesToLoginWhenLoggedOut() {
        MySp.setGuideShown(app, true);
        SplashActivity splash = open(SplashActivity.class, null);
        // The splash gets 2100 ms of clock before follow checks which screen it started.
        turn(2100);
        follow(splash, LoginActivity.class);
    }

    @Test
    public void laterLaunchWhileLoggedInGoesToMainOnTheChosenSchool() {
        loginAs(STUDENT, PASSWORD).finish();
        MySp.setGuideShown(app, true);
        // Pointing both addresses at an unreachable host stands in for a fresh start; the
        // assertion below then shows that the splash set apiFallbackUrl back to the fake server's
        // /api/ address.
        WebUrlUtil.apiFallbackUrl = WebUrlUtil.siteRootUrl = "http://unset.invalid/"; // a new process
        SplashActivity splash = open(SplashActivity.class, null);
        turn(2100);
        MainActivity main = follow(splash, MainActivity.class);
        assertEquals(server.baseUrl() + "/api/", WebUrlUtil.apiFallbackUrl);
        // The name arrives asynchronously, and nameTv can still be null until the Mine fragment
        // has built its view, so this is polled instead of asserted once.
        waitUntil("the user shown on Mine", () -> main.mineFragment.nameTv != null
                && "李明".equals(main.mineFragment.nameTv.getText().toString()));
    }

    /**
     * Reads the heading of the agreement screen, which tells the two links' targets apart.
     */
    private static String title(AgremenActivity a) {
        return ((TextView) a.findViewById(R.id.f_title_tv)).getText().toString();
    }
}
