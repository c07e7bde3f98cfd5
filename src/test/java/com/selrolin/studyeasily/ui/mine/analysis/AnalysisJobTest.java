/*
 * Checks the analysis screens reached from the Mine menu for both roles: which entries show, the
 * report web pages, the study-hours view with its date filter, and the chart pages of the
 * learning-analysis pager. report works in two steps. It taps an entry and asserts that
 * WebActivity loaded a url under the server's /wap/ path with a token. It then fetches that url
 * directly and returns the HTML, so tests can match table cells. submitted seeds score rows into a
 * named submissions table before login, so the server builds the pages from them.
 */
package com.selrolin.studyeasily.ui.mine.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.MineType;
import com.selrolin.studyeasily.ui.MainActivity;
import com.selrolin.studyeasily.ui.mine.student.analysis.StudentAttendanceFragment;
import com.selrolin.studyeasily.ui.mine.student.analysis.StudentTestRankingFragment;
import com.selrolin.studyeasily.ui.mine.teacher.analysis.TeacherTestRankingFragment;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AnalysisJobTest extends JobTestBase {

    /** Logs in and opens the analysis screen from the Mine menu's 学情分析 entry. */
    private AnalysisMainActivity analysisAs(String phone) {
        MainActivity main = loginAs(phone, PASSWORD);
        waitUntil("mine menu", () -> main.mineFragment.adapter != null);
        // Opens the entry through the fragment's open method rather than a tap, once its adapter
        // exists.
        main.mineFragment.open(MineType.ANALYSE);
        return follow(main, AnalysisMainActivity.class);
    }

    /** The page the report entry opens in WebActivity, as the server serves that url. */
    private String report(AnalysisMainActivity analysis, int entry, String page) throws Exception {
        click(analysis, entry);
        WebActivity web = follow(analysis, WebActivity.class);
        // The url must be the base url followed by /wap/, the page path and .html?token=, so a
        // page opened without a token query fails here.
        assertTrue(web.url, web.url.startsWith(server.baseUrl() + "/wap/" + page + ".html?token="));
        // The web view must hold the same url as the activity's field.
        assertEquals(web.url, web.mWebView.getUrl());
        // Fetches the page again over HTTP, and decodes the body as UTF-8 so the Chinese text in
        // the asserts can match.
        try (InputStream in = new URL(web.url).openStream()) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        // Copies byte by byte until read returns -1 at the end of the stream.
        for (int c; (c = in.read()) >= 0; ) b.write(c);
        return b.toByteArray();
    }

    private void submitted(String table, long userId, long targetId, long score) {
        Map<String, Object> s = new LinkedHashMap<>();
        // The row id is 900 plus the user id, for example 902 for user 2, so each user gets a
        // distinct id within a table.
        s.put("id", 900 + userId);
        s.put("userId", userId);
        s.put("targetId", targetId);
        s.put("score", score);
        server.state().table(table).add(s);
    }

    @Test
    public void teacherReportPagesShowTheClassesResults() throws Exception {
        submitted("testSubmits", 2, 1, 50); // 李明: 50 of 100 in the sent class test
        AnalysisMainActivity analysis = analysisAs(TEACHER);
        // The study-hours entry is hidden for a teacher.
        assertEquals(View.GONE, analysis.alyisiXsTv.getVisibility());
        String page = report(analysis, R.id.alyisi1_tv, "teacher/abilityDegree");
        // A score of 50 out of 100 shows as 50% for the student who submitted. The other student
        // has no row and shows the no-score text.
        assertTrue(page, page.contains("能力达成度") && page.contains("<td>李明</td><td>50%</td>") && page.contains("<td>张芳</td><td>暂无成绩</td>"));
        page = report(analysis, R.id.alyisi2_tv, "teacher/classPractice");
        // One of two students submitted with 50, so the practice row reads 1/2 with an average of
        // 50.
        assertTrue(page, page.contains("<td>第一章随堂测</td><td>提交1/2人，平均50分</td>"));
    }

    @Test
    public void studentSeesOwnReportsOnly() throws Exception {
        submitted("examSubmits", 2, 1, 100);
        AnalysisMainActivity analysis = analysisAs(STUDENT);
        // For a student the fifth report entry is hidden and the study-hours entry is shown.
        assertEquals(View.GONE, analysis.alyisi5Tv.getVisibility());
        assertEquals(View.VISIBLE, analysis.alyisiXsTv.getVisibility());
        String page = report(analysis, R.id.alyisi3_tv, "student/examStatistics");
        // The exam score seeded as 100 appears as 100/100 in the statistics row.
        assertTrue(page, page.contains("李明") && page.contains("<td>Java期中考试</td><td>100/100分</td>"));
    }

    @Test
    public void studyHoursFollowTheChosenDateRange() {
        Map<String, Object> old = new LinkedHashMap<>(), today = new LinkedHashMap<>();
        old.put("userId", 2L);
        // Times are in seconds: 3600 is one hour, and the copy for today holds 7200, which is two
        // hours.
        old.put("time", 3600L);
        old.put("createTime", 1577869200000L); // 2020-01-01
        old.put("courseName", "Java程序设计");
        // today starts as a copy of old and then overrides only time and createTime, so both rows
        // share the same user and course.
        today.putAll(old);
        today.put("time", 7200L);
        today.put("createTime", System.currentTimeMillis());
        server.state().table("videoTimes").add(old);
        server.state().table("videoTimes").add(today);

        AnalysisMainActivity analysis = analysisAs(STUDENT);
        click(analysis, R.id.alyisi_xs_tv);
        HourStatisticsActivity hours = follow(analysis, HourStatisticsActivity.class);
        // With no range chosen both rows count: 1 + 2 = 3 hours, with two list rows, of which
        // today's accounts for 2.
        waitUntil("all hours", () -> "3".equals(hours.mTvTotalHours.getText().toString()) && hours.adapter.getData().size() == 2);
        assertEquals("2", hours.mTvTodayHours.getText().toString());

        click(hours, R.id.tv_startTime);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"); // today
        // From today onward only the 7200-second row is left, so the total becomes 2 hours with
        // one row.
        waitUntil("hours from today", () -> "2".equals(hours.mTvTotalHours.getText().toString()) && hours.adapter.getData().size() == 1);
        // The start field then shows the chosen date as a four-digit year, a month and a day
        // joined by hyphens.
        assertTrue(hours.tv_startTime.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
    }

    @Test
    public void studentLearningAnalysisPagesSwitchFromTheTitle() {
        LearningAnalysisActivity la = learningAnalysis(STUDENT);
        assertTrue(la.fragments.get(1) instanceof StudentTestRankingFragment);
        // The ranking chart on page 1 holds five entries for the seeded data.
        assertEquals(5, ((StudentTestRankingFragment) la.fragments.get(1)).mBarChart.getData().getEntryCount());

        click(la, R.id.f_title_tv);
        RecyclerView types = la.popupWindow.getContentView().findViewById(R.id.recycerView);
        clickText(types, "考勤统计");
        // Picking 考勤统计 in the title popup moves the pager to page 2 and renames the title.
        assertEquals(2, la.myPager.getCurrentItem());
        assertEquals("考勤统计", la.fTitleTv.getText().toString());
        // The attendance ring's progress is 70 for the seeded student.
        assertEquals(70, ((StudentAttendanceFragment) la.fragments.get(2)).roundProgress.progress);
        la.finish(); // leaving the screen resets the chosen page
        // selectedIndex is a static field, so it is read on the class after the activity has
        // finished.
        assertEquals(0, LearningAnalysisActivity.selectedIndex);
    }

    @Test
    public void teacherRankingPageAndAchievementRowOpenLearningProcess() {
        LearningAnalysisActivity la = learningAnalysis(TEACHER);
        assertTrue(la.fragments.get(1) instanceof TeacherTestRankingFragment);
        assertEquals(5, ((TeacherTestRankingFragment) la.fragments.get(1)).mBarChart.getData().getEntryCount());

        RecyclerView rows = la.achievementFragment.achivementRv;
        // Row 0 of the achievement list starts the learning-process screen.
        clickItem(rows, 0);
        LearningProcessActivity process = follow(la, LearningProcessActivity.class);
        assertTrue(text(process).contains("学习记录"));
    }

    private LearningAnalysisActivity learningAnalysis(String phone) {
        AnalysisMainActivity analysis = analysisAs(phone);
        click(analysis, R.id.alyisi_learning_tv);
        LearningAnalysisActivity la = follow(analysis, LearningAnalysisActivity.class);
        turn(700); // the pager gets its pages after 500 ms
        // The pager has four pages, and the title names the first one.
        assertEquals(4, la.myPager.getAdapter().getCount());
        assertEquals("学习成绩", la.fTitleTv.getText().toString());
        return la;
    }
}
