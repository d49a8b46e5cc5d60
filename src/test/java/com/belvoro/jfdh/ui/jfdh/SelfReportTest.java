/*
 * Drives the self-report screen through Robolectric against the stub server. Each test first calls
 * pictures(1), logs in a new member and opens the screen for bankcard 1. The member picks a
 * screenshot from the grid, chooses goods in a chooser screen started for a result, and submits.
 * The helpers run in a fixed order: report opens the screen, chooser opens the goods list and
 * waits for its rows, and choose reads each row's check mark. The saved order is then read back
 * from the stub server's state and compared field by field.
 */
package com.belvoro.jfdh.ui.jfdh;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.belvoro.jfdh.PageTestCase;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.ui.jfdh.activity.SelfReportActivity;
import com.belvoro.jfdh.ui.mine.activity.MyOrderListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SelfReportTest extends PageTestCase {

    /**
     * Every test starts here, so all of them share bankcard 1 and the abc123 password; pictures(1)
     * runs before the login.
     */
    private static SelfReportActivity report(String phone) throws Exception {
        pictures(1);
        login(phone, "abc123");
        return start(SelfReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelfReportActivity.class).putExtra("bankcard_id", "1"));
    }

    /** Opens the goods chooser from the report screen and waits for its list. */
    private static Activity chooser(SelfReportActivity report) {
        click(report, R.id.selfreport_ll_goods);
        Activity choose = nextForResult(report);
        // The wait ends only when the adapter holds exactly two rows, so the lists that choose
        // returns are always two long.
        waitUntil(() -> ((ListView) choose.findViewById(R.id.goods_lv)).getAdapter().getCount() == 2);
        return choose;
    }

    /** Taps a row of the chooser and returns which rows show the check mark. */
    private static List<Boolean> choose(Activity choose, int row) {
        ListView goods = choose.findViewById(R.id.goods_lv);
        // A negative row skips the tap, so the call only reads the current check marks, as the
        // second test does with -1.
        if (row >= 0) tapItem(goods, row);
        List<Boolean> l = new ArrayList<>();
        for (int i = 0; i < goods.getAdapter().getCount(); i++) {
            // Each row view is built afresh from the adapter with no recycled view, so it reflects
            // the adapter's current choice and not what a visible row last drew.
            l.add(goods.getAdapter().getView(i, null, goods).findViewById(R.id.choose_iv_select).getVisibility() == View.VISIBLE);
        }
        return l;
    }

    @Test
    public void reportWithChosenGoodsIsSaved() throws Exception {
        String phone = freshMember();
        SelfReportActivity report = report(phone);
        // A screenshot must be picked before submitting; the second test shows that the screenshot
        // check runs before the goods check.
        pick(report, R.id.selfreport_gv, 1);
        Activity choose = chooser(report);
        // Tapping row 1 checks only that row, giving [false, true].
        assertEquals(Arrays.asList(false, true), choose(choose, 1));
        click(choose, R.id.title_tv_right);
        assertTrue(choose.isFinishing());
        // After the chooser's result is handed back, the report screen shows the name of the
        // chosen goods.
        giveBack(report, choose);
        assertEquals("招商银行 50000积分兑换", text(report, R.id.selfreport_tv_goods));

        type(report, R.id.selfreport_et_code, "R2024");
        click(report, R.id.selfreport_btn_sure);
        confirm();
        waitForToast("提交成功");
        StubServer.Order order = orders(phone).get(0);
        // The saved order carries goods 2 with its 50000 points and 300.00 money, the typed code,
        // and one image: the one picked from the grid.
        assertEquals(Arrays.asList("2", "50000", "300.00", "R2024", 1),
                Arrays.asList(order.goods_id, order.order_integral, order.order_money, order.redeem_code, order.images.size()));
        assertEquals(MyOrderListActivity.class.getName(), nextName(report));
    }

    @Test
    public void goodsMustBeChosenAndChoiceIsKept() throws Exception {
        SelfReportActivity report = report(freshMember());
        // With nothing filled in, submitting fails on the screenshot first; the goods toast
        // appears only once a picture is picked.
        click(report, R.id.selfreport_btn_sure);
        waitForToast("请上传报单截图");
        pick(report, R.id.selfreport_gv, 1);
        click(report, R.id.selfreport_btn_sure);
        waitForToast("请选择商品");

        Activity choose = chooser(report);
        assertEquals(Arrays.asList(false, false), choose(choose, -1));
        click(choose, R.id.title_tv_right);
        // Confirming with no row checked repeats the goods toast and leaves the chooser open.
        waitForToast("请选择商品");
        assertFalse(choose.isFinishing());
        choose(choose, 0);
        click(choose, R.id.title_tv_right);
        giveBack(report, choose);

        // Opened again, the chooser checks the earlier choice; another tap moves the check.
        choose = chooser(report);
        assertEquals(Arrays.asList(true, false), choose(choose, -1));
        assertEquals(Arrays.asList(false, true), choose(choose, 1));
    }
}
