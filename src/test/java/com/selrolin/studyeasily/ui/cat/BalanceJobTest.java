/*
 * Checks the top-up screen against the fake server for user 2. The test seeds one statement entry
 * and a balance of 1, then confirms once without a package and once with the second package paid
 * through Alipay. It expects one unpaid recharge of 50, and a statement screen that lists the
 * seeded entry.
 */
package com.selrolin.studyeasily.ui.cat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class BalanceJobTest extends JobTestBase {
    @Test
    public void topUpStaysUnpaidAndStatementLists() {
        // Mirrors a row of the server's balanceLog table; its moneyStr of -99.0 is what the
        // statement screen is later expected to show as -99.
        Map<String, Object> log = new HashMap<>();
        log.put("userId", 2L);
        log.put("type", 2L);
        log.put("money", 99.0);
        log.put("platform", 2L);
        log.put("payType", 3L);
        log.put("balance", 1.0);
        log.put("moneyStr", "-99.0");
        log.put("createTime", 1698800000000L);
        server.state().table("balanceLog").add(log);
        server.state().setBalance(2, 1);
        loginAs(STUDENT, PASSWORD);
        ChargeActivity charge = open(ChargeActivity.class, null);
        waitUntil("packages", () -> charge.chargeAdapter.getData().size() == 3);
        assertEquals("1.00", charge.tvBalance.getText().toString());
        // The toast shows that confirming with nothing chosen only warns and does not open the
        // pay-type dialog.
        click(charge, R.id.tv_confirm); // no package chosen yet
        assertEquals("请选择充值金额", lastToast());
        turn(100);
        clickItem(charge.rvMoney, 1);
        click(charge, R.id.tv_confirm);
        assertTrue(charge.payTypeDialog.isShowing());
        tap(charge.payTypeDialog.findViewById(R.id.second_pay_layout)); // Alipay
        waitUntil("recharge order", () -> server.state().table("recharges").size() == 1);
        waitUntil("alipay answer", () -> lastToast().contains("支付已取消"));
        // A payStatus of 1 marks the recharge as still unpaid after Alipay reports a cancel; the
        // price of 50 is the package at row 1.
        assertEquals(1L, ((Number) server.state().table("recharges").get(0).get("payStatus")).longValue());
        assertEquals(50.0, ((Number) server.state().table("recharges").get(0).get("price")).doubleValue(), 0);
        click(charge, R.id.tv_account);
        AccountDetailActivity statement = follow(charge, AccountDetailActivity.class);
        waitForText(statement, "-99");
    }
}
