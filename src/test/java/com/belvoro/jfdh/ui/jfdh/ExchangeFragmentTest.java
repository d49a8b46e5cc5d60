/*
 * Tests the exchange tab of the main screen: cards shown four to a grid row, card and banner taps,
 * and the service dialog's contacts and copy button. Pull to refresh reloads the cards and banners
 * after the server data grows. A scroll in another tab must not change the status bar. Rows, grid
 * cells and banner images are read directly from their adapters or by reflection, and the server's
 * card list is edited under its lock and restored afterwards.
 */
package com.belvoro.jfdh.ui.jfdh;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvoro.jfdh.PageTestCase;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.commom.CommenWebviewActivity;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.ui.MainActivity;
import com.belvoro.jfdh.view.CustomDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExchangeFragmentTest extends PageTestCase {

    /**
     * Logs in and waits until the card list has rows, since the cards load asynchronously.
     */
    private static MainActivity exchangeTab() {
        MainActivity main = login("13800000004", "abc123");
        waitUntil(() -> ((ListView) main.findViewById(R.id.exchange_lv)).getAdapter().getCount() > 0);
        return main;
    }

    /** The card names of each grid row of the tab. */
    private static List<List<String>> cards(MainActivity main) {
        ListView rows = main.findViewById(R.id.exchange_lv);
        List<List<String>> names = new ArrayList<>();
        for (int r = 0; r < rows.getAdapter().getCount(); r++) {
            GridView grid = rows.getAdapter().getView(r, null, rows).findViewById(R.id.item_exchangelv_gv);
            List<String> row = new ArrayList<>();
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                row.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_bankname)).getText().toString());
            }
            names.add(row);
        }
        return names;
    }

    private static List<View> banners(MainActivity main) {
        // Reads the banner view's imageViews field by reflection, since the test needs the image
        // views themselves to click.
        return ReflectionHelpers.getField(main.findViewById(R.id.exchange_banner), "imageViews");
    }

    @Test
    public void exchangeTabShowsCardsFourToARowBannersAndServiceContacts() throws Exception {
        MainActivity main = exchangeTab();
        assertEquals(Arrays.asList(Arrays.asList("招商银行", "工商银行", "建设银行", "中信银行"), Arrays.asList("浦发银行")), cards(main));
        ListView rows = main.findViewById(R.id.exchange_lv);
        // Cell 0 of row 1 is the fifth card, which carries bankcard_id 5.
        tapItem(rows.getAdapter().getView(1, null, rows).findViewById(R.id.item_exchangelv_gv), 0);
        assertEquals("5", shadowOf(main).getNextStartedActivity().getStringExtra("bankcard_id"));

        // Banner positions are 1-based: the second image opens banner 2's activity page.
        banners(main).get(1).performClick();
        CommenWebviewActivity activity = (CommenWebviewActivity) next(main);
        WebView web = activity.findViewById(R.id.commen_wv_wv);
        assertEquals("积分活动", activity.getTvTitle().getText().toString());
        assertEquals(HttpUrl.activity + "&banner_id=2", shadowOf(web).getLastLoadedUrl());
        assertTrue(page(web).contains("招商银行积分限时高价"));

        click(main, R.id.exchange_iv_kefu);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("客服在线时间：每天9:00-21:00", ((TextView) dialog.findViewById(R.id.dialog_tv_remark)).getText().toString());
        ListView contacts = dialog.findViewById(R.id.dailog_lv_kefu);
        View qq = contacts.getAdapter().getView(1, null, contacts);
        // The row shows a label before the number, but the copy button copies only the number,
        // 800012345.
        assertEquals("QQ客服: 800012345", ((TextView) qq.findViewById(R.id.kefu_tv_name)).getText().toString());
        qq.findViewById(R.id.kefu_tv_copy).performClick();
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        assertEquals("800012345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullToRefreshReloadsAndEightCardsMakeTwoFullRows() {
        MainActivity main = exchangeTab();
        List<Map<String, Object>> added = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            // Each new card copies the first card's map, so changing its name leaves the original
            // card as it was.
            added.add(new HashMap<>(server.data.bankcards.get(0)));
            added.get(i - 1).put("bankcard_name", "新卡" + i);
        }
        // The stub server reads this list while answering requests, so edits take its lock.
        synchronized (server) {
            server.data.bankcards.addAll(added);
        }
        try {
            View pull = main.findViewById(R.id.exchange_sl);
            long t = SystemClock.uptimeMillis();
            // A synthetic drag from y 100 to y 400 over 100 ms pulls the list down far enough to
            // start a refresh.
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
            // The refresh is asynchronous, so the test polls until the second row has filled up.
            waitUntil(() -> cards(main).get(1).size() == 4);
            // Eight cards make two full rows and no empty third one; the banners are replaced, not added.
            assertEquals(Arrays.asList("浦发银行", "新卡1", "新卡2", "新卡3"), cards(main).get(1));
            assertEquals(2, cards(main).size());
            assertEquals(2, banners(main).size());
        } finally {
            // The added cards are removed in finally so later tests see the original five.
            synchronized (server) {
                server.data.bankcards.removeAll(added);
            }
        }
    }

    @Test
    public void hiddenTabLeavesTheStatusBarOfTheShownTabAlone() {
        MainActivity main = exchangeTab();
        click(main, R.id.main_ll_4);
        // Waits for the mine tab's data to load before scrolling it.
        waitUntil(() -> !text(main, R.id.my_tv_name).isEmpty());
        ScrollView mine = main.findViewById(R.id.my_ll_sv);
        mine.scrollTo(0, 500);
        // What the window does after a scroll: it tells every scroll listener of its views.
        ReflectionHelpers.callInstanceMethod(mine.getViewTreeObserver(), "dispatchOnScrollChanged");
        // The expected colour is the same value used for the selected tab label in MainTest.
        assertEquals(0xFF5C7DFF, main.getWindow().getStatusBarColor());
    }
}
