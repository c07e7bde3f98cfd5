/*
 * Drives the learning hub for chapter 101 as the student and opens each kind of resource: video,
 * web page, document in a section, and AR model. It then checks what the screens show and what the
 * fake server's state records. Every test goes through hub(), which logs in, opens
 * LearningActivity and waits for the resource list. tap then picks a resource by its visible text,
 * and follow takes the screen that was started. Tests that need server data, such as a saved video
 * time or a downloadable file, put it in place before hub() so the screens see it on their first
 * load.
 */
package com.selrolin.studyeasily.ui.mine.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import androidx.test.platform.app.InstrumentationRegistry;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.ui.mine.analysis.WebActivity;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ResourceJobTest extends JobTestBase {

    /**
     * Pauses the main screen that loginAs returns before opening the hub. Waiting for the web page
     * resource's name shows that the chapter's resource list has loaded.
     */
    private LearningActivity hub() {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(loginAs(STUDENT, PASSWORD));
        LearningActivity a = open(LearningActivity.class, LearningJobTest.chapter101());
        waitUntil("resources", () -> text(a).contains("开发环境网页"));
        return a;
    }

    /** Taps the resource named name on the screen. */
    private void tap(Activity a, String name) {
        clickText(a.getWindow().getDecorView(), name);
        // Advances with turn(300) so the click's result, a started screen or a dialog, is in place
        // before the caller looks for it.
        turn(300);
    }

    private static void tapDialog(int id) {
        // Asserts that the newest dialog is showing before tapping, so a dismissed dialog fails
        // here and not at a later wait.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        tap(d.findViewById(id));
    }

    /**
     * Returns the videoTimes row for resourceId that belongs to user 2, the user the seeded row
     * uses, or null when no row matches.
     */
    private Map<String, Object> watched(String resourceId) {
        for (Map<String, Object> v : server.state().table("videoTimes"))
            if (resourceId.equals(v.get("resourceId")) && ((Number) v.get("userId")).longValue() == 2) return v;
        return null;
    }

    @Test
    public void videoStartsAtTheSavedTimeAndUploadsTheWatchTime() {
        // Seeds a saved position of 30 for resource 1011 and user 2 before the hub loads, so the
        // player can read it when it opens.
        Map<String, Object> saved = new HashMap<>();
        saved.put("id", 900L);
        saved.put("userId", 2L);
        saved.put("resourceId", "1011");
        saved.put("time", 30L);
        server.state().table("videoTimes").add(saved);
        LearningActivity hub = hub();
        tap(hub, "Java简介视频");
        PrepareLessonsActivity p = follow(hub, PrepareLessonsActivity.class);
        assertEquals("1011", p.id);
        // The stored time must climb from the seeded 30 to at least 35, which shows watch time was
        // uploaded after playing began. The player's start time still equals the saved 30.
        waitUntil("watch time uploaded", () -> ((Number) watched("1011").get("time")).longValue() >= 35);
        assertEquals(30, p.time);
    }

    @Test
    public void videoSeekingFollowsThePlatformDragStatus() {
        LearningActivity hub = hub(); // the platform's videoDragStatus is 0: no seeking
        tap(hub, "Java简介视频");
        PrepareLessonsActivity p = follow(hub, PrepareLessonsActivity.class);
        assertFalse(p.videoPlayer.seekBarTouch);
        assertFalse(p.shouldSeekBarTouch());
        // Storing drag status "1" after the player has opened turns shouldSeekBarTouch true, so it
        // reads the current stored value.
        com.selrolin.studyeasily.util.data.MySp.setVideoDragStatus(app, "1");
        assertTrue(p.shouldSeekBarTouch());
    }

    @Test
    public void webPageResourceOpensInTheWebScreen() {
        LearningActivity hub = hub();
        tap(hub, "开发环境网页");
        WebActivity w = follow(hub, WebActivity.class);
        // The web screen gets the server's base URL joined with the resource's path.
        assertEquals(server.baseUrl() + "/office/jdk.html", w.getIntent().getStringExtra("url"));
    }

    @Test
    public void documentInASectionDownloads() {
        // Puts the document on the fake server so the download can succeed.
        // documentMissingOnTheServerIsToldAsAFailedDownload leaves it out.
        server.state().putFile("java-notes.pdf", "%PDF-1.4 讲义".getBytes());
        LearningActivity hub = hub();
        tap(hub, "课前预习");
        LearningSecondActivity second = follow(hub, LearningSecondActivity.class);
        assertTrue(text(second).contains("安装演示视频")); // the section's videos, third level
        tap(second, "Java入门讲义");
        PrepareLessonsActivity p = follow(second, PrepareLessonsActivity.class);
        // down_tv in the dialog starts the download, and the screen must then show "下载完成".
        tapDialog(R.id.down_tv);
        waitUntil("downloaded", () -> text(p).contains("下载完成"));
    }

    @Test
    public void arResourceDownloadsThenOffersItsCode() {
        server.state().putFile("model.ar", new byte[]{1, 2, 3});
        LearningActivity hub = hub();
        tap(hub, "AR模型");
        ARActivity ar = follow(hub, ARActivity.class);
        // Confirming the dialog starts the download. Afterwards the file exists locally under the
        // same name it has on the server.
        tapDialog(R.id.btn_confrim);
        waitUntil("AR downloaded", () -> text(ar).contains("已下载"));
        assertTrue(ar.isFileExists("model.ar"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sectionListedAfterAVideoStillShowsItsResources() {
        // 课前预习 lists its video and web page before its section 第1节 Java入门
        for (Map<String, Object> ch : server.state().table("chapters")) {
            // Only chapter 101 is changed. Its first resource's childrens list has its first
            // element moved to the end, so children [A, B, C] become [B, C, A]. The second-level
            // screen must still find the section's third-level videos.
            if (((Number) ch.get("id")).longValue() != 101) continue;
            List<Object> kids = (List<Object>) ((List<Map<String, Object>>) ch.get("resources")).get(0).get("childrens");
            kids.add(kids.remove(0));
        }
        LearningActivity hub = hub();
        tap(hub, "课前预习");
        LearningSecondActivity second = follow(hub, LearningSecondActivity.class);
        // The message argument prints the whole screen text if the assertion fails.
        assertTrue(text(second), text(second).contains("安装演示视频")); // the section's videos, third level
    }

    @Test
    public void documentMissingOnTheServerIsToldAsAFailedDownload() {
        LearningActivity hub = hub(); // java-notes.pdf is not on the server
        tap(hub, "课前预习");
        LearningSecondActivity second = follow(hub, LearningSecondActivity.class);
        tap(second, "Java入门讲义");
        PrepareLessonsActivity p = follow(second, PrepareLessonsActivity.class);
        tapDialog(R.id.down_tv);
        // Same steps as documentInASectionDownloads but without the file on the server, so the
        // screen must show "下载失败".
        waitUntil("failure shown", () -> text(p).contains("下载失败"));
    }
}
