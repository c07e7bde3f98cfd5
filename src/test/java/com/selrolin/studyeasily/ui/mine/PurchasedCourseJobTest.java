/*
 * Seeds a paid order for the student, then checks that the purchased-course list shows the course
 * and that tapping its row opens the course's chapters.
 */
package com.selrolin.studyeasily.ui.mine;

import com.selrolin.studyeasily.JobTestBase;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class PurchasedCourseJobTest extends JobTestBase {
    @Test
    public void purchasedCourseOpensItsChapters() {
        // The row goes into the orders table before the screen opens, so the list's first load
        // already includes user 2's order for course 3.
        Map<String, Object> order = new HashMap<>();
        order.put("userId", 2L);
        order.put("courseId", 3L);
        order.put("orderNo", "C1");
        order.put("price", 99.0);
        order.put("payType", 3L);
        order.put("payStatus", 2L);
        order.put("name", "Android开发实战");
        server.state().table("orders").add(order);
        loginAs(STUDENT, PASSWORD);
        PurchasedCourseActivity bought = open(PurchasedCourseActivity.class, null);
        waitForText(bought, "Android开发实战");
        clickItem(bought.rvPurchasedCourse, 0);
        CourseChapterActivity chapters = follow(bought, CourseChapterActivity.class);
        waitForText(chapters, "第一章 Activity");
    }
}
