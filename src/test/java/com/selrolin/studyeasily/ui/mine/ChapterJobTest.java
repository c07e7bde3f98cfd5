/*
 * Opens course 1's chapter list for a logged-in user and taps chapters to reach the learning
 * screen, a face check or a refusal. The three chapters behave differently: row 0 opens directly,
 * row 1 needs a face check, and row 2 is not yet open to students. The face-check tests confirm
 * the dialog, then either see the liveness screen refused or feed a successful comparison straight
 * into onChapterResult.
 */
package com.selrolin.studyeasily.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.ui.mine.auth.AuthIdentifyActivity;
import com.selrolin.studyeasily.ui.mine.auth.OfflineFaceLivenessActivity;
import com.selrolin.studyeasily.ui.mine.learning.LearningActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.gson.JsonParser;
import com.syrator.garylianglib.retrofitlib.Api.BaseResultEntity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ChapterJobTest extends JobTestBase {

    /** Course 1's chapters as CourseDetailsActivity opens them (enter_tv). */
    private CourseChapterActivity chapters(String phone, String password) {
        // MainActivity goes to the background (onPause) when the chapter screen opens over it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(loginAs(phone, password));
        // These extras are what the chapter screen is given when it is opened from course details.
        Intent i = new Intent().putExtra("name", "Java程序设计").putExtra("id", 1).putExtra("teacherName", "王建国");
        CourseChapterActivity a = open(CourseChapterActivity.class, i);
        // Course 1 is expected to have exactly three chapters before any tap.
        waitUntil("chapters", () -> a.adapter.getAllData().size() == 3);
        return a;
    }

    private void tapChapter(CourseChapterActivity a, int index) {
        clickItem((RecyclerView) a.findViewById(R.id.rv_course_chapter), index);
        // Leaves 1000 ms after the tap for the chapter check to answer before the test looks at
        // dialogs or started screens.
        turn(1000);
    }

    private static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        tap(d.findViewById(R.id.tv_confirm));
    }

    @Test
    public void chapterWithoutFaceCheckOpensTheLearningHub() {
        CourseChapterActivity a = chapters(STUDENT, PASSWORD);
        assertTrue(text(a).contains("第一章 Java概述"));
        tapChapter(a, 0);
        LearningActivity hub = follow(a, LearningActivity.class);
        waitUntil("chapter detail", () -> text(hub).contains("开发环境网页"));
    }

    @Test
    public void faceCheckChapterEndsAtTheRefusedLicence() {
        CourseChapterActivity a = chapters("13800000003", "654321"); // 张芳, real-name verified
        tapChapter(a, 1);
        confirmDialog();
        Activity live = follow(a, OfflineFaceLivenessActivity.class);
        assertTrue(text(live).contains("未获授权"));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void passedFaceCheckIsRecordedAndOpensTheChapter() throws java.io.IOException {
        CourseChapterActivity a = chapters("13800000003", "654321");
        tapChapter(a, 1);
        confirmDialog();
        // Takes the liveness screen's intent off the queue, so the later peek sees only the
        // chapter that opens.
        shadowOf(a).getNextStartedActivity(); // the liveness screen, which the refused licence ends
        a.filePath = java.io.File.createTempFile("face", ".jpg").getAbsolutePath();
        // filePath must name a real file, so it points to an empty temp file before a success
        // reply with a score of 88 is handed in; the server should then hold a face record.
        a.onChapterResult(new BaseResultEntity(new JsonParser().parse("{\"error_msg\":\"SUCCESS\",\"result\":{\"score\":88}}")));
        waitUntil("face record", () -> !server.state().table("faceRecords").isEmpty());
        waitUntil("chapter opened", () -> shadowOf(a).peekNextStartedActivity() != null);
        // 102 is the id of the face-check chapter on the fake server.
        assertEquals(102, follow(a, LearningActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void faceCheckAsksAnUnverifiedStudentForRealNameFirst() {
        CourseChapterActivity a = chapters(STUDENT, PASSWORD);
        tapChapter(a, 1);
        confirmDialog();
        follow(a, AuthIdentifyActivity.class);
    }

    @Test
    public void chapterNotOpenYetIsRefusedToStudents() {
        CourseChapterActivity a = chapters(STUDENT, PASSWORD);
        tapChapter(a, 2);
        // The toast is the only response; no screen is started.
        assertEquals("该章节暂未开放", lastToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
