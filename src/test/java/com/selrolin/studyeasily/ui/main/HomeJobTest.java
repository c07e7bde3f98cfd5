/*
 * Tests the home tab and the screens it leads to: the news list with paging, teachers filtered by
 * major, and course search by keyword, by views and by profession. home logs in and waits for
 * seeded news to show before each test. news builds rows that the tests add to the fake server's
 * news table. listed checks order on screen from the activity's visible text.
 */
package com.selrolin.studyeasily.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.ui.MainActivity;
import com.selrolin.studyeasily.ui.cat.CourseDetailsActivity;
import com.selrolin.studyeasily.ui.main.news.NewsDetailsActivity;
import com.selrolin.studyeasily.ui.main.news.NewsListsActivity;
import com.selrolin.studyeasily.ui.main.search.SearchActivity;
import com.selrolin.studyeasily.ui.main.teacher.TeacherDetailActivity;
import com.selrolin.studyeasily.ui.main.teacher.TeacherListActivity;
import com.syrator.garylianglib.util.data.IsFastClick;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class HomeJobTest extends JobTestBase {
    private MainActivity home() {
        MainActivity main = loginAs(STUDENT, PASSWORD);
        waitForText(main, "我校举办技能大赛");
        // Clearing the last click time means the test's first click is not treated as coming right
        // after an earlier one.
        IsFastClick.lastClickTime = 0;
        return main;
    }

    /**
     * The content wraps the title in a paragraph, so the detail screen can be checked by the same
     * text.
     */
    private static Map<String, Object> news(long id, String title) {
        Map<String, Object> n = new HashMap<>();
        n.put("id", id);
        n.put("title", title);
        n.put("time", "2024-01-01");
        n.put("content", "<p>" + title + "</p>");
        return n;
    }

    @Test
    public void homeShowsProfessionsCoursesTeachersNewsBadgeAndRefreshes() {
        MainActivity main = home();
        String t = text(main);
        for (String s : new String[] {"软件技术", "网络技术", "Java程序设计", "王老师"}) {
            assertTrue(s + " missing in\n" + t, t.contains(s));
        }
        assertEquals(2, main.mainFragment.bannerImages.size());
        assertEquals(2, main.mainFragment.teachersAdapter.getAllData().size());
        assertEquals(3, main.mainFragment.newsAdapter.getAllData().size());
        // The badge on the pay tag is expected to read 4 for the seeded student.
        assertEquals("4", main.mainFragment.tagPayTv.getText().toString());
        // Inserting at index 0 puts the new item first in the table; autoRefresh then reloads, and
        // the title must appear.
        server.state().table("news").add(0, news(9, "运动会报名开始"));
        main.mainFragment.refreshLayout.autoRefresh();
        waitForText(main, "运动会报名开始");
    }

    @Test
    public void newsListPagesAndOpensDetail() {
        // Twelve extra rows (ids 10 to 21) plus the three seeded ones make 15, so the first page
        // holds 10 and loadNews(false) adds the remaining 5.
        for (int i = 10; i < 22; i++) server.state().table("news").add(news(i, "校园快讯" + i));
        MainActivity main = home();
        click(main, R.id.news_rl);
        NewsListsActivity list = follow(main, NewsListsActivity.class);
        waitUntil("first page", () -> list.newsAdapter.getAllData().size() == 10);
        list.loadNews(false);
        waitUntil("second page", () -> list.newsAdapter.getAllData().size() == 15);
        clickItem(list.rvNews, 1);
        NewsDetailsActivity detail = follow(list, NewsDetailsActivity.class);
        waitForText(detail, "新学期选课通知");
    }

    @Test
    public void teachersFilterByMajorAndOpenDetail() {
        MainActivity main = home();
        click(main, R.id.teacher_rl);
        TeacherListActivity list = follow(main, TeacherListActivity.class);
        waitUntil("all teachers", () -> text(list).contains("陈老师") && text(list).contains("王老师"));
        click(list, R.id.filter_tv);
        // Draws frames so the filter list in the drawer is laid out before a row of it is clicked.
        drawFrames(list);
        clickItem(list.recyclerViewFilter, 2); // 网络技术, after 全部
        waitUntil("network teachers", () -> list.teacherAdapter.getAllData().size() == 1);
        waitForText(list, "陈老师");
        assertFalse(text(list).contains("王老师"));
        clickItem(list.recyclerView, 0);
        TeacherDetailActivity detail = follow(list, TeacherDetailActivity.class);
        waitForText(detail, "Android开发实战", "移动开发讲师");
    }

    @Test
    public void searchByKeywordOpensCourseDetails() {
        MainActivity main = home();
        click(main, R.id.ll_search);
        SearchActivity search = follow(main, SearchActivity.class);
        waitUntil("all courses", () -> search.adapter.getAllData().size() == 4);
        type(search, R.id.tv_search, "Kotlin");
        search.tvSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("no result", () -> search.adapter.getAllData().isEmpty());
        waitForText(search, "暂无数据");
        type(search, R.id.tv_search, "Python");
        search.tvSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("search result", () -> search.adapter.getAllData().size() == 1);
        clickItem(search.rvCourseClasses, 0);
        CourseDetailsActivity details = follow(search, CourseDetailsActivity.class);
        waitForText(details, "Python入门");
    }

    /** Whether the screen lists the courses in this order. */
    private static boolean listed(android.app.Activity a, String... names) {
        String t = text(a);
        // Each name must be present and must not come after the next one; for names A, B with B
        // missing, indexOf(B) is -1, so any index of A exceeds it and the result is false.
        for (int i = 1; i < names.length; i++) if (!t.contains(names[i - 1]) || t.indexOf(names[i - 1]) > t.indexOf(names[i])) return false;
        return true;
    }

    @Test
    public void searchOrdersByHotBothWaysAndFiltersByProfession() {
        MainActivity main = home();
        click(main, R.id.ll_search);
        SearchActivity search = follow(main, SearchActivity.class);
        waitUntil("all courses", () -> search.adapter.getAllData().size() == 4);
        // The first click on hot sorts by views descending, and the second click flips it to
        // ascending.
        click(search, R.id.hot_ll); // most viewed first
        waitUntil("hot, descending", () -> listed(search, "Android开发实战", "Java程序设计", "Python入门", "计算机网络基础"));
        turn(100);
        click(search, R.id.hot_ll); // least viewed first
        waitUntil("hot, ascending", () -> listed(search, "计算机网络基础", "Python入门", "Java程序设计", "Android开发实战"));
        click(search, R.id.filter_tv);
        drawFrames(search);
        clickItem(search.recyclerViewFilter, 1); // 软件技术, after 全部
        waitUntil("software courses", () -> search.adapter.getAllData().size() == 2);
        assertTrue(text(search), listed(search, "Python入门", "Java程序设计") && !text(search).contains("Android开发实战"));
        turn(100);
        // The chosen profession stays in force, so sorting by hot reorders only the two software
        // courses.
        click(search, R.id.hot_ll); // the drawer's major still chosen
        waitUntil("software courses, most viewed first", () -> listed(search, "Java程序设计", "Python入门"));
        assertEquals(2, search.adapter.getAllData().size());
    }
}
