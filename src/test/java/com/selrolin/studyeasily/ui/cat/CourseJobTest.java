/*
 * Covers the course catalogue, course details, free enrolment and the paid purchase of the Android
 * course on the fake server. details opens a course by id and waits for its data, and orderAndroid
 * logs in and reaches order confirmation with the three payment rows loaded. balance and orders
 * read user 2's balance and the orders table back from server state. The payment tests check that
 * only a correct pay password moves money, and that WeChat and Alipay orders stay unpaid. They
 * also check that the server's status outweighs a success reply from WeChat itself.
 */
package com.selrolin.studyeasily.ui.cat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.ui.MainActivity;
import com.selrolin.studyeasily.ui.mine.CourseChapterActivity;
import com.selrolin.studyeasily.ui.mine.PurchasedCourseActivity;
import com.selrolin.studyeasily.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class CourseJobTest extends JobTestBase {
    /**
     * Course ids on the fake server: the Android course's buy button shows 99, and Python is free,
     * so buying it enrols at once.
     */
    private static final int ANDROID = 3, PYTHON = 2, JAVA = 1;

    /**
     * Sends just an ACTION_DOWN at point (1,1), with no ACTION_UP, for views such as the detail
     * tabs that are exercised here by touch rather than through click.
     */
    private static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        shown(v).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    /**
     * Waits for course to be filled, so callers can read tvBuy and courseStatus right away.
     */
    private CourseDetailsActivity details(int id) {
        CourseDetailsActivity d = open(CourseDetailsActivity.class, new Intent().putExtra("id", id));
        waitUntil("course detail", () -> d.course != null);
        return d;
    }

    private OrderConfirmActivity orderAndroid() {
        loginAs(STUDENT, PASSWORD);
        CourseDetailsActivity d = details(ANDROID);
        assertTrue(d.tvBuy.getText().toString().contains("99"));
        click(d, R.id.tv_buy);
        OrderConfirmActivity order = follow(d, OrderConfirmActivity.class);
        waitUntil("payment methods", () -> order.paymentAdapter.getData().size() == 3);
        return order;
    }

    /**
     * A user with no androidBalance value counts as 0, which is what the WeChat and Alipay test
     * expects when no balance was set.
     */
    private double balance() {
        Object b = server.state().user(2).get("androidBalance");
        return b == null ? 0 : ((Number) b).doubleValue();
    }

    private List<Map<String, Object>> orders() {
        return server.state().table("orders");
    }

    private static long payStatus(Map<String, Object> order) {
        return ((Number) order.get("payStatus")).longValue();
    }

    @Test
    public void catalogueListsProfessionCoursesAndOpensOne() {
        MainActivity main = loginAs(STUDENT, PASSWORD);
        touch(main.linHis);
        CatFragment cat = main.catFragment;
        waitUntil("all courses", () -> cat.courseDetailsAdapter.getAllData().size() == 4);
        clickItem(cat.recyclerView, 2); // 网络技术, after 全部
        waitUntil("network courses", () -> cat.courseDetailsAdapter.getAllData().size() == 2);
        assertTrue(text(main).contains("计算机网络基础"));
        clickItem(cat.recyclerViewCourse, 0);
        CourseDetailsActivity d = follow(main, CourseDetailsActivity.class);
        waitForText(d, "Android开发实战");
    }

    @Test
    public void courseDetailsShowDirectoryInfoAndTeacherThenEnter() {
        loginAs(STUDENT, PASSWORD);
        CourseDetailsActivity d = details(JAVA);
        waitForText(d, "第一章 Java概述", "Java简介视频");
        assertEquals(View.VISIBLE, d.enterTv.getVisibility());
        touch(d.courseTabTv_2);
        waitForText(d, "面向对象编程基础与实践");
        touch(d.courseTabTv_3);
        waitForText(d, "软件技术专业带头人");
        assertTrue(text(d).contains("王建国"));
        touch(d.courseTabTv_1);
        click(d, R.id.enter_tv);
        CourseChapterActivity chapters = follow(d, CourseChapterActivity.class);
        waitForText(chapters, "第一章 Java概述");
    }

    @Test
    public void enrolInFreeCourseThenOpensItsChapters() {
        loginAs(STUDENT, PASSWORD);
        CourseDetailsActivity d = details(PYTHON);
        click(d, R.id.tv_buy);
        // courseStatus 4 marks the enrolled state for the free course, and its order is stored
        // with payStatus 2, unlike the unpaid status 1 of the other tests.
        waitUntil("enrolled", () -> d.courseStatus == 4);
        assertEquals(2L, payStatus(orders().get(0)));
        assertEquals("立即加入", d.tvBuy.getText().toString());
        click(d, R.id.tv_buy);
        CourseChapterActivity chapters = follow(d, CourseChapterActivity.class);
        waitForText(chapters, "第一章 Python基础");
    }

    @Test
    public void balanceBelowPriceCannotBeChosen() {
        OrderConfirmActivity order = orderAndroid();
        // With no balance set, row 0 (balance) is marked insufficient, so tapping it leaves
        // payType at 1 instead of selecting it.
        assertTrue(order.paymentAdapter.getItem(0).isInsufficient());
        clickItem(order.rvPay, 0);
        assertEquals(1, order.payType);
        tap(row(order.rvPay, 0).findViewById(R.id.tv_czmx)); // 去充值
        follow(order, ChargeActivity.class);
    }

    @Test
    public void buyWithBalanceAndPayPasswordThenShowsAmongPurchased() {
        server.state().setBalance(2, 150);
        OrderConfirmActivity order = orderAndroid();
        // A balance of 150 covers the price of 99, so balance payment (payType 0) is preselected.
        assertEquals(0, order.payType);
        click(order, R.id.tv_confirm);
        PayPasswordActivity pay = follow(order, PayPasswordActivity.class);
        enterPassword(pay, 1, 1, 1, 1, 1, 1);
        // 150 minus the price of 99 leaves 51, which proves exactly the course price was taken.
        waitUntil("paid", () -> balance() == 51);
        ResultActivity result = follow(pay, ResultActivity.class);
        waitForText(result, "支付成功", "¥99.00");
        click(result, R.id.tv_order);
        PurchasedCourseActivity bought = follow(result, PurchasedCourseActivity.class);
        waitForText(bought, "Android开发实战");
    }

    @Test
    public void wrongPayPasswordIsRefused() {
        server.state().setBalance(2, 150);
        loginAs(STUDENT, PASSWORD);
        // Opened directly with the course id and amount, so no order screen is involved, and a
        // refusal must leave both the balance and the orders table untouched.
        PayPasswordActivity pay = open(PayPasswordActivity.class, new Intent().putExtra("id", ANDROID).putExtra("money", 99.0));
        enterPassword(pay, 2, 2, 2, 2, 2, 2);
        waitUntil("refusal", () -> lastToast().contains("支付密码错误"));
        assertEquals(150, balance(), 0);
        assertTrue(orders().isEmpty());
        turn(100);
        // After the refusal and a short wait, the first of the password boxes is empty again.
        assertEquals("", pay.passTextViews[0].getText().toString());
    }

    /**
     * Maps each digit to a keypad cell: digits 1 to 9 sit at positions 0 to 8 and 0 sits at
     * position 10, so entering 1,1,1,1,1,1 taps position 0 six times.
     */
    private static void enterPassword(PayPasswordActivity pay, int... digits) {
        for (int d : digits) clickItem(pay.gridView, d == 0 ? 10 : d - 1);
    }

    @Test
    public void weChatAndAlipayOrdersStayUnpaid() {
        OrderConfirmActivity order = orderAndroid();
        click(order, R.id.tv_confirm); // WeChat, the default when the balance is short
        waitUntil("wechat order", () -> orders().size() == 1);
        waitUntil("wechat refusal", () -> lastToast().contains("微信"));
        clickItem(order.rvPay, 2);
        click(order, R.id.tv_confirm);
        waitUntil("alipay order", () -> orders().size() == 2);
        waitUntil("alipay answer", () -> lastToast().contains("支付已取消"));
        // Each of the two orders is still unpaid (status 1), and the balance is still 0.
        for (Map<String, Object> o : orders()) assertEquals(1L, payStatus(o));
        assertEquals(0, balance(), 0);
        assertFalse(order.isFinishing());
    }

    @Test
    public void paymentAppSayingPaidStillShowsUnpaidWhenServerSaysSo() {
        OrderConfirmActivity order = orderAndroid();
        click(order, R.id.tv_confirm);
        waitUntil("wechat order", () -> orders().size() == 1 && order.orderId != null);
        // Builds the reply the WeChat app would send, with ERR_OK, and delivers it through the
        // SDK's own message channel to WXPayEntryActivity; the started intent is then opened by
        // hand.
        PayResp resp = new PayResp(); // what WeChat hands back to the app on its own say-so
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token"); // WeChat's mark on its answers
        MMessageActV2.Args args = new MMessageActV2.Args(); // the SDK's message channel, as WeChat sends
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = answer;
        assertTrue(MMessageActV2.send(app, args));
        Intent fromWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), fromWeChat.getComponent().getClassName());
        // The entry screen handles the reply and finishes at once, and the client-side success
        // toast shows that the reply was taken as paid.
        assertTrue(open(WXPayEntryActivity.class, fromWeChat).isFinishing());
        assertEquals(app.getString(R.string.layer_pay_success), lastToast()); // PayUtil -> onSuccess
        // Coming back to the order screen makes it poll the server, which still holds payStatus 1,
        // so the result screen reports a failed payment.
        leaveAndReturn(order);
        waitUntil("status polled", order::isFinishing);
        ResultActivity result = follow(order, ResultActivity.class);
        waitForText(result, "支付失败", "¥99.00");
        assertEquals(1L, payStatus(orders().get(0)));
    }
}
