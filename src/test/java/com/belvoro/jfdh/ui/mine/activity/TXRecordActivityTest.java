/*
 * Exercises the withdrawal record list and the withdrawal detail list for a member seeded with
 * thirteen withdrawals by memberWithWithdrawals. The record list shows every state newest first,
 * ten per page. Its refused row opens a reason dialog, a pull-up pages, and a pull-down reloads
 * page one. The detail list shows only completed withdrawals with the same paging. A member with
 * no withdrawals gets the nothing view on both screens, and the list is hidden.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.ui.mine.MineTestCase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Withdrawal records (all states) and withdrawal detail (completed only). */
public class TXRecordActivityTest extends MineTestCase {

    /** Eleven completed withdrawals, then one pending and one refused (the newest). */
    private static String memberWithWithdrawals() {
        // Each state after the balance becomes one withdrawal in order, and its index is the order
        // suffix: 0 to 10 are state 2, 11 is state 1 and 12 is state 3, the newest.
        return newMember("0.00", "2", "2", "2", "2", "2", "2", "2", "2", "2", "2", "2", "1", "3");
    }

    @Test
    public void recordsPageOnPullUpAndShowRefusal() {
        String phone = memberWithWithdrawals();
        String id = server.member(phone).member_id;
        login(phone, "abc123");
        TXRecordActivity a = start(TXRecordActivity.class);
        PullToRefreshListView lv = a.findViewById(R.id.txrecord_lv);
        waitUntil(() -> rows(lv) == 10);
        assertEquals("订单编号: W" + id + "-12", row(lv, 0, R.id.item_txrecord_tv_orderNum));
        assertEquals("审核失败，查看原因>", row(lv, 0, R.id.item_txrecord_tv_status));
        assertEquals("审核中", row(lv, 1, R.id.item_txrecord_tv_status));
        assertEquals("已完成", row(lv, 2, R.id.item_txrecord_tv_status));

        ListView list = lv.getRefreshableView();
        // Adapter position 1 is list row 0 because position 0 is the pull header; the reason opens
        // from the status text rather than from the row.
        list.getAdapter().getView(1, null, list).findViewById(R.id.item_txrecord_tv_status).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(reason.isShowing());
        // The refusal reason ends with the withdrawal's index, 12 here.
        assertEquals("账号有误12", ((TextView) reason.findViewById(R.id.pop_reason_tv_reason)).getText().toString());

        reason.findViewById(R.id.pop_reason_iv_close).performClick();
        pull(lv, true);
        // Thirteen rows are the ten of the first page plus the three remaining.
        waitUntil(() -> rows(lv) == 13);
        assertEquals("订单编号: W" + id + "-0", row(lv, 12, R.id.item_txrecord_tv_orderNum));
        pull(lv, true);
        waitForToast(a.getString(R.string.list_bottom));
        assertEquals(13, rows(lv));
        // false pulls down, which reloads from page one, so the list shrinks back to ten rows with
        // the newest first.
        pull(lv, false);
        waitUntil(() -> rows(lv) == 10);
        assertEquals("订单编号: W" + id + "-12", row(lv, 0, R.id.item_txrecord_tv_orderNum));
    }

    @Test
    public void detailListsCompletedOnesAndPages() {
        String phone = memberWithWithdrawals();
        String id = server.member(phone).member_id;
        login(phone, "abc123");
        TiXianMingXiActivtity a = start(TiXianMingXiActivtity.class);
        PullToRefreshListView lv = a.findViewById(R.id.tixian_mingxi_lv);
        waitUntil(() -> rows(lv) == 10);
        // Only the eleven state-2 withdrawals are listed, so the newest here is index 10, not 12.
        assertEquals("订单编号: W" + id + "-10", row(lv, 0, R.id.item_txmingxi_tv_orderNum));
        assertEquals("110.00元", row(lv, 0, R.id.item_txmingxi_tv_money));
        assertEquals("支付宝: t@example.com", row(lv, 0, R.id.item_txmingxi_tv_zfb));
        pull(lv, true);
        // The second page holds only the one remaining completed withdrawal, index 0.
        waitUntil(() -> rows(lv) == 11);
        assertEquals("订单编号: W" + id + "-0", row(lv, 10, R.id.item_txmingxi_tv_orderNum));
        pull(lv, true);
        waitForToast(a.getString(R.string.list_bottom));
        assertEquals(11, rows(lv));
    }

    @Test
    public void emptyListsShowNothingView() {
        login(newMember("0.00"), "abc123");
        TXRecordActivity records = start(TXRecordActivity.class);
        // The nothing view replaces the list, so the list's visibility must be GONE once the empty
        // reply has arrived.
        waitUntil(() -> records.findViewById(R.id.txrecord_ll_nothing).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, records.findViewById(R.id.txrecord_lv).getVisibility());
        TiXianMingXiActivtity detail = start(TiXianMingXiActivtity.class);
        waitUntil(() -> detail.findViewById(R.id.tixian_mingxi_ll_nothing).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.tixian_mingxi_lv).getVisibility());
    }
}
