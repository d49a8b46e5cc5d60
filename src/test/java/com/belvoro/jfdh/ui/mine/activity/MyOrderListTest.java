/*
 * Tests the order list's three tabs against member 3's orders on the stub server. It covers
 * opening at a given tab, the rows each tab shows, the refusal dialog, paging, and the empty
 * notice. The helpers start the screen with an optional index extra and find the page the
 * ViewPager actually shows. They then read that page's pull-to-refresh rows through Rows. Every
 * row check goes through page, so after a tab tap it sees the newly shown page.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belvoro.jfdh.AppTestCase;
import com.belvoro.jfdh.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: my orders, three tabs by state, paging, refusal reason. Member 3's seeded orders. */
public class MyOrderListTest extends AppTestCase {

    /**
     * A null index leaves the extra out; the empty-list test then expects tab 0 to be shown.
     */
    static MyOrderListActivity open(Integer index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class);
        if (index != null) {
            intent.putExtra("index", index);
        }
        return start(MyOrderListActivity.class, intent);
    }

    /** The page the pager shows, once it has settled. */
    static View page(MyOrderListActivity a) {
        ViewPager vp = a.findViewById(R.id.my_order_vp);
        // The pager scrolls to a chosen page frame by frame; let the time pass and draw two frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        vp.computeScroll();
        vp.computeScroll();
        // A page counts as shown when its left edge equals the pager's scroll offset; the other
        // pages the pager keeps as children sit at other offsets.
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (vp.getChildAt(i).getLeft() == vp.getScrollX()) {
                return vp.getChildAt(i);
            }
        }
        // This is reached when the scroll has not settled on any child's left edge.
        throw new AssertionError("no page shown");
    }

    static PullToRefreshListView list(View page) {
        return page.findViewById(R.id.my_order_lv_lv);
    }

    static List<View> rows(View page) {
        return Rows.of(list(page));
    }

    static void assertTab(MyOrderListActivity a, int shown) {
        int[] lines = {R.id.my_order_line1, R.id.my_order_line2, R.id.my_order_line3};
        // Only the shown tab's underline is visible; the other two must be GONE, not INVISIBLE.
        for (int i = 0; i < 3; i++) {
            assertEquals("underline of tab " + (i + 1), i == shown ? View.VISIBLE : View.GONE, a.findViewById(lines[i]).getVisibility());
        }
        assertEquals(shown, ((ViewPager) a.findViewById(R.id.my_order_vp)).getCurrentItem());
    }

    @Test
    public void tabsShowOrdersByStateAndRefusedOrderShowsItsReason() {
        login("13800000003", "abc123");
        MyOrderListActivity a = open(2);
        assertEquals("兑换订单", a.getTvTitle().getText().toString());
        assertTab(a, 2);
        // Tab 2 lists exactly one order, the refused one.
        waitUntil(() -> rows(page(a)).size() == 1);
        View refused = rows(page(a)).get(0);
        assertEquals("订单编号: D201905050013", Rows.text(refused, R.id.item_order_tv_orderNum));
        assertEquals("15000", Rows.text(refused, R.id.item_order_tv_jifen));
        assertEquals("90.00元", Rows.text(refused, R.id.item_order_tv_jine));
        assertEquals("审核时间: 2019-05-14 10:13", Rows.text(refused, R.id.item_order_tv_time));
        // performClick returns true only when a click listener ran, so this also asserts that the
        // reason is tappable.
        assertTrue(refused.findViewById(R.id.item_order_tv_reason).performClick());
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(reason.isShowing());
        assertEquals("截图不清晰，请重新上传", ((TextView) reason.findViewById(R.id.pop_reason_tv_reason)).getText().toString());
        reason.findViewById(R.id.pop_reason_iv_close).performClick();
        assertFalse(reason.isShowing());

        click(a, R.id.my_order_ll1);
        assertTab(a, 0);
        List<View> pending = rows(page(a));
        assertFalse(pending.isEmpty());
        // Every pending row hides its bottom block, whereas the approved row below shows it.
        for (View row : pending) {
            assertEquals(View.GONE, row.findViewById(R.id.item_order_ll_bottom).getVisibility());
        }

        click(a, R.id.my_order_ll2);
        assertTab(a, 1);
        View approved = rows(page(a)).get(0);
        assertEquals(View.VISIBLE, approved.findViewById(R.id.item_order_ll_bottom).getVisibility());
        assertTrue(Rows.text(approved, R.id.item_order_tv_time).startsWith("审核时间: 2019-"));
        assertEquals(View.GONE, approved.findViewById(R.id.item_order_tv_reason).getVisibility());
    }

    @Test
    public void approvedOrdersLoadTenAPageUntilTheEndAndPullDownStartsAgain() {
        login("13800000003", "abc123");
        MyOrderListActivity a = open(1);
        // The first page holds ten rows.
        waitUntil(() -> rows(page(a)).size() == 10);
        PullToRefreshListView p = list(page(a));
        // Pulling up loads the next page; member 3 has eleven approved orders, so it adds one row.
        pull(p, true);
        waitUntil(() -> rows(page(a)).size() == 11);
        pull(p, true);
        // Another pull up finds nothing more: the toast appears and the count stays at 11.
        waitForToast("没有更多数据了");
        assertEquals(11, rows(page(a)).size());
        // Pulling down starts again from the first page, dropping back to ten rows.
        pull(p, false);
        waitUntil(() -> rows(page(a)).size() == 10);
    }

    @Test
    public void memberWithoutOrdersSeesTheEmptyNoticeOnEachTab() {
        // Member F, planted here, is expected to have no orders on any tab.
        Team.plant(server);
        login(Team.F, "abc123");
        MyOrderListActivity a = open(null);
        assertTab(a, 0);
        // The shown page is checked before each tap, so the loop covers tabs 0, 1 and 2 in turn;
        // the final tap back to tab 0 is not followed by a check.
        for (int tab : new int[]{R.id.my_order_ll2, R.id.my_order_ll3, R.id.my_order_ll1}) {
            View shown = page(a);
            // The page is captured before the wait, so the wait watches that page and not
            // whichever page the pager shows later.
            waitUntil(() -> shown.findViewById(R.id.my_order_lv_ll_nothing).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, list(shown).getVisibility());
            click(a, tab);
        }
    }
}
