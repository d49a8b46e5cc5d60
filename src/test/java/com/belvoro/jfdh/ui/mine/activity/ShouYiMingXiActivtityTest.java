/*
 * Checks the income-detail list for one seeded member. The first page holds ten rows, newest
 * first, and the first two rows carry different income-type labels. A pull-up loads the last two
 * rows, and a further pull-up adds nothing but shows the end-of-list toast.
 */
package com.belvoro.jfdh.ui.mine.activity;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.ui.mine.MineTestCase;
import com.belvoro.jfdh.utils.DateUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ShouYiMingXiActivtityTest extends MineTestCase {
    @Test
    public void incomeNewestFirstAndPagesOnPullUp() {
        login("13800000003", "abc123");
        ShouYiMingXiActivtity a = start(ShouYiMingXiActivtity.class);
        PullToRefreshListView lv = a.findViewById(R.id.tixian_mingxi_lv);
        waitUntil(() -> rows(lv) == 10);
        assertEquals("订单编号: D201905060014", row(lv, 0, R.id.item_txmingxi_tv_orderNum));
        assertEquals("12.00元", row(lv, 0, R.id.item_txmingxi_tv_money));
        assertEquals("直接收益", row(lv, 0, R.id.item_txmingxi_tv_zfb));
        // The expected time comes from the app's own formatter applied to the same seconds
        // timestamp, so the check does not depend on the machine's time zone.
        assertEquals(DateUtils.timeStampToData("1556090012", "yyyy.MM.dd HH:mm"), row(lv, 0, R.id.item_txmingxi_tv_time));
        assertEquals("积分兑换收益", row(lv, 1, R.id.item_txmingxi_tv_zfb));
        // true pulls up, which asks for the next page.
        pull(lv, true);
        waitUntil(() -> rows(lv) == 12);
        assertEquals("订单编号: D201905020001", row(lv, 11, R.id.item_txmingxi_tv_orderNum));
        pull(lv, true);
        waitForToast(a.getString(R.string.list_bottom));
        assertEquals(12, rows(lv));
    }
}
