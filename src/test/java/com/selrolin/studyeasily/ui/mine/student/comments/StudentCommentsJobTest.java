/*
 * Exercises the evaluations a student reaches from the chapter 101 learning hub: teaching, self
 * and group. In the group case, one student scores a groupmate, who later reads the result. Before
 * each test an appraise flag row enables both appraise kinds for the chapter. Each flow goes from
 * the hub, through a popup entry, to a screen the hub starts, and results are checked in the
 * appraisals table by kind as well as on screen. Helpers find views by text, pick scores on a
 * wheel dialog, and lay the detail screen out at phone size to confirm a row is not clipped. The
 * last test opens a seeded group record offline and checks that a refresh fills in its score.
 */
package com.selrolin.studyeasily.ui.mine.student.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.ui.mine.teacher.comments.CommentsSuccessfulActivity;
import com.selrolin.studyeasily.ui.mine.learning.LearningActivity;
import com.selrolin.studyeasily.ui.mine.student.comments.group.GroupCommentsDetailActivity;
import com.selrolin.studyeasily.ui.mine.student.comments.group.GroupEvaluationActivity;
import com.selrolin.studyeasily.ui.mine.student.comments.group.GroupEvaluationRecordActivity;
import com.selrolin.studyeasily.ui.mine.student.comments.group.SelectPersonalActivity;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Evaluations a student reaches from the learning hub's evaluation popup (chapter 101). */
public class StudentCommentsJobTest extends JobTestBase {

    /**
     * Adds one flag row with appraise and appraiseTeaching both true for chapter 101, so every
     * test starts with the evaluation entries enabled.
     */
    @Before
    public void teacherOpensEvaluation() {
        Map<String, Object> f = new HashMap<>();
        f.put("id", 900L);
        f.put("courseChapterId", 101L);
        f.put("appraise", true);
        f.put("appraiseTeaching", true);
        server.state().table("appraiseFlags").add(f);
    }

    /** The learning hub of chapter 101 as CourseChapterActivity opens it, with the appraise flags loaded. */
    private LearningActivity hub(String phone, String password) {
        // The main screen returned by login is paused before the hub opens, as happens when a new
        // screen comes in front of it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(loginAs(phone, password));
        LearningActivity a = open(LearningActivity.class, new Intent().putExtra("id", 101)
                .putExtra("classesName", "软件2301班").putExtra("teacherName", "王建国").putExtra("from", 0));
        waitUntil("chapter", () -> text(a).contains("Java程序设计"));
        // After the chapter text shows, turn(300) lets the appraise flags reply arrive, since the
        // popup depends on it.
        turn(300);
        return a;
    }

    /** Opens the evaluation popup and taps the entry named name. */
    private void evaluation(LearningActivity a, String name) {
        click(a, R.id.evaluation_tv);
        // The popup is taken as the latest one Robolectric tracked, so it must be the one
        // evaluation_tv just opened.
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        RecyclerView rv = p.getContentView().findViewById(R.id.rv_popup);
        clickItem(rv, rowShowing(rv, name));
        turn(300);
    }

    /**
     * Copies the rows of the shared appraisals table whose kind field equals the given kind. Rows
     * without a kind are skipped, and changing the returned list leaves the table as it is.
     */
    private List<Map<String, Object>> appraisals(String kind) {
        List<Map<String, Object>> out = new java.util.ArrayList<>();
        for (Map<String, Object> a : server.state().table("appraisals")) if (kind.equals(a.get("kind"))) out.add(a);
        return out;
    }

    /** Taps the scoring row named name and picks score in the picker it opens. */
    private void pick(android.app.Activity a, String name, int score) {
        clickText(a.getWindow().getDecorView(), name);
        // The row tap opens a dialog holding the wheel. A score of 8 becomes wheel value 7 below,
        // because the first entry is 1 point.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, null)).setValue(score - 1); // the wheel lists 1分 up
        tap(find(picker, "确定"));
        turn(100);
    }

    /** The first view showing text (starting with it), or with text null the first NumberPicker. */
    private static View find(View v, String text) {
        // The search is depth-first and checks the view before its children, so the first match in
        // tree order wins. With text null only a NumberPicker matches; otherwise any TextView,
        // including Button as a subclass, whose text starts with the given string.
        if (text == null ? v instanceof NumberPicker : v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        // Returns null when nothing in the subtree matches. The helpers here use the result
        // directly, so a missing view shows up as a failure in them.
        return null;
    }

    /** Whether the screen, laid out as on a phone, shows the text inside its bounds (not clipped away). */
    private static boolean onScreen(android.app.Activity a, String text) {
        View d = a.getWindow().getDecorView();
        // An exact 720 by 1280 measure and layout gives every view real bounds before the
        // visibility check.
        d.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 720, 1280);
        View v = find(d, text);
        // getGlobalVisibleRect returns false when no part of the view lies within its parents'
        // visible area, which is the clipped case.
        return v != null && v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    @Test
    public void studentEvaluatesTheTeachingThenSeesIt() {
        LearningActivity a = hub(STUDENT, PASSWORD);
        evaluation(a, "评价教学");
        // The hub starts the next screen asynchronously after the popup tap, so the test waits for
        // a started intent before following it.
        waitUntil("teaching detail", () -> shadowOf(a).peekNextStartedActivity() != null);
        EvaluatingTeachingActivity e = follow(a, EvaluatingTeachingActivity.class);
        waitUntil("quotas", () -> e.adapter != null && e.adapter.getAllData().size() > 0);
        click(e, R.id.sumbit);
        waitUntil("saved", () -> shadowOf(e).peekNextStartedActivity() != null);
        follow(e, CommentsSuccessfulActivity.class);
        // One submit with the form's defaults must yield exactly one teaching row.
        assertEquals(1, appraisals("teaching").size());
        // Choosing the same entry after a saved evaluation must lead to the detail screen, not the
        // form.
        evaluation(a, "评价教学");
        waitUntil("detail", () -> shadowOf(a).peekNextStartedActivity() != null);
        StudentCommentsDetailActivity d = follow(a, StudentCommentsDetailActivity.class);
        assertTrue(text(d), text(d).contains("李明"));
    }

    @Test
    public void studentEvaluatesHimselfThenSeesIt() {
        LearningActivity a = hub(STUDENT, PASSWORD);
        evaluation(a, "自我评价");
        waitUntil("self detail", () -> shadowOf(a).peekNextStartedActivity() != null);
        SelfEvaluationActivity s = follow(a, SelfEvaluationActivity.class);
        waitUntil("options", () -> s.appraiseAdapter.getAllData().size() > 0);
        click(s, R.id.sumbit);
        // The save is awaited in the table rather than through a started screen.
        waitUntil("saved", () -> !appraisals("self").isEmpty());
        evaluation(a, "自我评价");
        waitUntil("detail", () -> shadowOf(a).peekNextStartedActivity() != null);
        StudentCommentsDetailActivity d = follow(a, StudentCommentsDetailActivity.class);
        assertTrue(text(d), text(d).contains("自我评价") && text(d).contains("李明"));
    }

    @Test
    public void groupLeaderScoresAMemberWhoThenSeesIt() {
        // The groups are reshaped so user 3 joins the first group and the second group is left
        // empty. The casts are unchecked on the server's raw maps.
        List<Map<String, Object>> groups = server.state().table("groups");
        ((List<Object>) groups.get(0).get("members")).add(3L); // 张芳 moved into 李明's group
        ((List<Object>) groups.get(1).get("members")).clear();
        // Seeded as a self appraisal from and to user 2 with empty scales, so the group flow is
        // reached without filling in the self form.
        Map<String, Object> self = new HashMap<>(); // the leader's own evaluation comes first
        self.put("courseChapterId", 101L);
        self.put("kind", "self");
        self.put("fromUserId", 2L);
        self.put("toUserId", 2L);
        self.put("scales", new HashMap<>());
        server.state().table("appraisals").add(self);
        LearningActivity a = hub(STUDENT, PASSWORD);
        evaluation(a, "小组评价");
        GroupEvaluationRecordActivity records = follow(a, GroupEvaluationRecordActivity.class);
        // appraiseDto becoming non-null marks that the record screen's load reply has been
        // handled.
        waitUntil("records", () -> records.appraiseDto != null);
        click(records, R.id.comments_tv);
        SelectPersonalActivity select = follow(records, SelectPersonalActivity.class);
        waitUntil("members", () -> text(select).contains("张芳"));
        turn(100);
        // Row 0 is the only member offered. The selected ids travel to the score screen as a
        // string extra, "3" here.
        clickItem(select.personalRv, 0);
        click(select, R.id.f_right_tv);
        GroupEvaluationActivity score = follow(select, GroupEvaluationActivity.class);
        assertEquals("3", score.getIntent().getStringExtra("list"));
        pick(score, "认真听讲", 8); // the options offered to a student: 学习态度
        // The second option of the same group gets 6. Both scores must come back in the detail
        // text below.
        pick(score, "完成作业", 6);
        click(score, R.id.sumbit);
        waitUntil("saved", () -> shadowOf(score).peekNextStartedActivity() != null);
        follow(score, CommentsSuccessfulActivity.class);
        // toUserId 3 confirms the row names the chosen member, not the student who scored.
        assertEquals(3L, ((Number) appraisals("group").get(0).get("toUserId")).longValue());

        // Reopening with the same intent reloads the list, so the new record row appears.
        GroupEvaluationRecordActivity again = open(GroupEvaluationRecordActivity.class, records.getIntent());
        waitUntil("record", () -> text(again).contains("张芳"));
        turn(100);
        clickItem(again.recordRv, 0);
        GroupCommentsDetailActivity detail = follow(again, GroupCommentsDetailActivity.class);
        waitUntil("record detail", () -> text(detail).contains("张芳"));
        waitUntil("scores", () -> text(detail).contains("6分"));
        String shown = text(detail);
        // The expected block lists the option group heading, then each scored option with its 1 to
        // 10 range followed by its picked score: 8, then 6.
        assertTrue(shown, shown.contains("学习态度\n认真听讲( 1 -10分 )\n8分\n完成作业( 1 -10分 )\n6分"));
        // Option groups in which nothing was scored must not appear at all.
        assertFalse("only the option groups scored", shown.contains("课堂表现") || shown.contains("团队协作"));
        assertTrue(onScreen(detail, "完成作业"));

        // Clearing stored user data before the next login switches the session to the scored
        // member.
        com.selrolin.studyeasily.util.data.MySp.clearUserData(app); // 李明 signs out, 张芳 signs in
        LearningActivity peer = hub("13800000003", "654321");
        evaluation(peer, "小组评价");
        waitUntil("group's evaluation", () -> shadowOf(peer).peekNextStartedActivity() != null);
        StudentCommentsDetailActivity d = follow(peer, StudentCommentsDetailActivity.class);
        // The scored member's group entry must lead straight to the detail screen showing the
        // record.
        assertTrue(text(d), text(d).contains("张芳"));
    }

    @Test
    public void groupRecordOpenedOfflineShowsItsScoresOnceRefreshed() {
        Map<String, Object> rec = new HashMap<>(); // 李明 gave 张芳 8 for 认真听讲
        rec.put("id", 901L);
        rec.put("courseChapterId", 101L);
        rec.put("kind", "group");
        rec.put("fromUserId", 2L);
        rec.put("toUserId", 3L);
        Map<String, Object> scales = new HashMap<>();
        // The scales map is keyed by option id as a string, with the score as its value. This one
        // should render as 8分.
        scales.put("31", 8L);
        rec.put("scales", scales);
        server.state().table("appraisals").add(rec);
        loginAs(STUDENT, PASSWORD);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null); // no network when the record opens
        // Id 901 matches the seeded record. Opened with no network, the screen shows a refresh
        // control, which is tapped once the network is restored.
        GroupCommentsDetailActivity detail = open(GroupCommentsDetailActivity.class, new Intent().putExtra("id", 901));
        shadowOf(cm).setActiveNetworkInfo(online);
        clickText(detail.getWindow().getDecorView(), app.getString(R.string.btn_refresh));
        waitUntil("scores", () -> text(detail).contains("8分"));
    }
}
