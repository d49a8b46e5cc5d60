/*
 * Tests the withdrawal screen, reached from the funds screen or started directly with a yue
 * balance extra. tixian waits for the withdrawal note to load, and submit taps submit and then one
 * button of the confirmation dialog. The first test carries a member's saved payee details into
 * the form, cancels once and confirms once. It then checks the new withdrawal, the lowered
 * balance, the reloaded funds figures and the record list row. The second test walks the form's
 * checks in order and then shows the server refusing an amount that the screen let through.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.ui.mine.MineTestCase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TiXianActivtityTest extends MineTestCase {

    private static TiXianActivtity tixian(String yue) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TiXianActivtity.class).putExtra("yue", yue);
        TiXianActivtity a = start(TiXianActivtity.class, intent);
        // The note arrives asynchronously, and waiting on it keeps later checks from running
        // before the screen has loaded.
        waitUntil(() -> "提现说明: 最低提现100.00元".equals(text(a, R.id.tixian_tv_shuoming)));
        return a;
    }

    /** Taps submit and, when the confirmation shows, its given button. */
    private static void submit(TiXianActivtity a, int button) {
        click(a, R.id.tixian_btn_submit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Either button must close the dialog, which the next assert requires before another
        // submit can open a fresh one.
        confirm.findViewById(button).performClick();
        assertFalse(confirm.isShowing());
    }

    @Test
    public void withdrawalFromFundsScreenIsConfirmedAndRecorded() {
        String phone = newMember("500.00");
        StubServer.Member m = server.member(phone);
        // The payee fields are set on the server's record before login so that the form can
        // prefill them from the reply.
        m.payee_account = "me@example.com";
        m.payee_name = "测试人";
        login(phone, "abc123");
        Intent funds = new Intent(RuntimeEnvironment.getApplication(), YueActivity.class).putExtra("is_partner", "2");
        ActivityController<YueActivity> yue = Robolectric.buildActivity(YueActivity.class, funds).setup();
        waitUntil(() -> "500.00".equals(text(yue.get(), R.id.yue_tv_total)));
        click(yue.get(), R.id.yue_tv_tixian);
        TiXianActivtity a = (TiXianActivtity) next(yue.get());
        waitUntil(() -> "提现说明: 最低提现100.00元".equals(text(a, R.id.tixian_tv_shuoming)));
        assertEquals("500.00元", text(a, R.id.tixian_tv_yue));
        assertEquals("me@example.com", text(a, R.id.tixian_et_zfb));
        assertEquals("测试人", text(a, R.id.tixian_et_name));
        // The title's right button opens the record list.
        click(a, R.id.title_tv_right);
        assertEquals(TXRecordActivity.class.getName(), nextName(a));

        type(a, R.id.tixian_et_money, "150.5");
        // Cancelling must send nothing, and the count taken after it is the baseline for the
        // confirmed request.
        submit(a, R.id.pop_tx_tv_cancel);
        int before = server.data.withdrawals.size();
        submit(a, R.id.pop_tx_tv_sure);
        waitForToast("申请成功");
        assertTrue(a.isFinishing());
        List<StubServer.Withdrawal> all = server.data.withdrawals;
        assertEquals(before + 1, all.size());
        StubServer.Withdrawal w = all.get(all.size() - 1);
        assertEquals(m.member_id, w.member_id);
        // 150.5 is stored as 150.50, and 500.00 - 150.50 leaves the 349.50 balance checked below.
        assertEquals("150.50", w.withdraw_money);
        // State 1 is the state that the record list shows as under review, as the last assert of
        // this test confirms.
        assertEquals("1", w.withdraw_state);
        assertEquals("349.50", m.balance_money);
        // back on the funds screen the figures are loaded again
        yue.pause().resume();
        waitUntil(() -> "349.50".equals(text(yue.get(), R.id.yue_tv_total)));
        assertEquals("150.50", text(yue.get(), R.id.yue_tv_shenhezhong));

        TXRecordActivity r = start(TXRecordActivity.class);
        PullToRefreshListView lv = r.findViewById(R.id.txrecord_lv);
        waitUntil(() -> rows(lv) == 1);
        assertEquals("订单编号: " + w.withdraw_no, row(lv, 0, R.id.item_txrecord_tv_orderNum));
        assertEquals("150.50元", row(lv, 0, R.id.item_txrecord_tv_money));
        assertEquals("支付宝账户: 测试人，me@example.com", row(lv, 0, R.id.item_txrecord_tv_zfb));
        assertEquals("审核中", row(lv, 0, R.id.item_txrecord_tv_status));
    }

    @Test
    public void amountChecksInOrderThenServerRefusal() {
        String phone = newMember("500.00");
        login(phone, "abc123");
        TiXianActivtity a = tixian("500.00");
        assertEquals("", text(a, R.id.tixian_et_zfb));
        // The money field drops a lone 0 and cuts input to two decimals, so 12.345 becomes 12.34.
        type(a, R.id.tixian_et_money, "0");
        assertEquals("", text(a, R.id.tixian_et_money));
        type(a, R.id.tixian_et_money, "12.345");
        assertEquals("12.34", text(a, R.id.tixian_et_money));

        // Each step gets past the previous check and fails the next one: empty amount, more than
        // the 500.00 balance, under the 100 minimum, missing account, then missing name. The name
        // step also fills the account so that only the name is missing.
        String[][] steps = {{"", "请输入提现金额"}, {"500.01", "账户余额不足"}, {"99.99", "最低提现100.0元"},
                {"100", "请输入支付宝账户"}, {"100", "请输入姓名"}};
        for (String[] step : steps) {
            type(a, R.id.tixian_et_money, step[0]);
            if (step[1].equals("请输入姓名")) {
                type(a, R.id.tixian_et_zfb, "x@example.com");
            }
            click(a, R.id.tixian_btn_submit);
            waitForToast(step[1]);
        }
        // No confirmation dialog opened, because every step failed one of the screen's checks
        // first.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.pop_tx_tv_sure));

        // a balance in 万 passes the screen's own check; the server then refuses and the screen stays
        TiXianActivtity b = tixian("1.5万");
        assertEquals("1.5万元", text(b, R.id.tixian_tv_yue));
        type(b, R.id.tixian_et_money, "14999");
        type(b, R.id.tixian_et_zfb, "x@example.com");
        type(b, R.id.tixian_et_name, "某人");
        int before = server.data.withdrawals.size();
        // The member's real balance is 500.00, so the server refuses 14999 after confirmation, and
        // neither the withdrawals nor the balance change.
        submit(b, R.id.pop_tx_tv_sure);
        waitForToast("账户余额不足");
        assertFalse(b.isFinishing());
        assertEquals(before, server.data.withdrawals.size());
        assertEquals("500.00", server.member(phone).balance_money);
    }
}
