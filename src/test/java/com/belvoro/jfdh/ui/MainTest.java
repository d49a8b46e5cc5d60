/*
 * Tests the main screen, whose four tabs are fragments in the main_fl_content container that are
 * hidden and shown rather than replaced. They check which fragment is visible, each tab's icon
 * resource and label colour, and that each tab's fragment is created once. They also check that
 * two back presses close the app and kill the process, and that a recreated screen starts on the
 * first tab with one fragment. The last test checks that replies to requests still in flight when
 * the screen is destroyed are received without further effect.
 */
package com.belvoro.jfdh.ui;

import android.os.Process;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.jfdh.AppTestCase;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.ui.jfdh.fragment.ExchangeFragment;
import com.belvoro.jfdh.ui.mine.activity.SettingActivity;
import com.belvoro.jfdh.ui.mine.fragment.MyFragment;
import com.belvoro.jfdh.ui.priceform.fragment.PriceFormFragment;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTestCase {
    /**
     * ARGB label colours of the selected tab and of the unselected tabs.
     */
    private static final int ON = 0xFF5C7DFF, OFF = 0xFFCCCCCC;

    /**
     * Returns the only fragment in the tab container that is not hidden, fails if two are shown,
     * and returns null if none is.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_fl_content && !f.isHidden()) {
                assertEquals("two tabs shown", null, visible);
                visible = f;
            }
        }
        return visible;
    }

    /**
     * Counts hidden fragments too, so a tab whose fragment was added twice raises the count.
     */
    private static int tabs(MainActivity main) {
        int tabs = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tabs += f.getId() == R.id.main_fl_content ? 1 : 0;
        }
        return tabs;
    }

    private static void assertTab(MainActivity main, int icon, int iconRes, int label, int colour) {
        // Robolectric records which resource a drawable was built from, so the icon is compared by
        // resource id instead of by pixels.
        assertEquals(iconRes, shadowOf(((ImageView) main.findViewById(icon)).getDrawable()).getCreatedFromResId());
        assertEquals(colour, ((TextView) main.findViewById(label)).getCurrentTextColor());
    }

    @Test
    public void tabsSwitchFragmentsAndHighlight() {
        MainActivity main = login("13800000004", "abc123");
        Fragment exchange = shown(main);
        assertTrue(exchange instanceof ExchangeFragment);
        assertTab(main, R.id.main_iv_1, R.mipmap.tab_jifen_s, R.id.main_tv_1, ON);

        click(main, R.id.main_ll_4);
        assertTrue(shown(main) instanceof MyFragment);
        assertTab(main, R.id.main_iv_4, R.mipmap.tab_mine_uns_copy, R.id.main_tv_4, ON);
        assertTab(main, R.id.main_iv_1, R.mipmap.tab_jifen_uns, R.id.main_tv_1, OFF);

        click(main, R.id.main_ll_2);
        assertTrue(shown(main) instanceof PriceFormFragment);
        assertTab(main, R.id.main_iv_2, R.mipmap.tab_jgb_s, R.id.main_tv_2, ON);
        assertTab(main, R.id.main_iv_4, R.mipmap.tab_mine_uns, R.id.main_tv_4, OFF);

        click(main, R.id.main_ll_3);
        assertTab(main, R.id.main_iv_3, R.mipmap.tab_share_s, R.id.main_tv_3, ON);
        assertTab(main, R.id.main_iv_2, R.mipmap.tab_jgb_uns, R.id.main_tv_2, OFF);
        // A second click on the current tab leaves it selected instead of toggling it off.
        click(main, R.id.main_ll_3);
        assertTab(main, R.id.main_iv_3, R.mipmap.tab_share_s, R.id.main_tv_3, ON);

        click(main, R.id.main_ll_1);
        // The same instance comes back, so switching tabs hides and shows fragments instead of
        // creating new ones.
        assertEquals(exchange, shown(main));
        assertTab(main, R.id.main_iv_3, R.mipmap.tab_share_uns, R.id.main_tv_3, OFF);
        // All four tabs were visited, tab 3 twice, yet each has exactly one fragment.
        assertEquals(4, tabs(main));
    }

    @Test
    public void backTwiceClosesTheApp() {
        MainActivity main = login("13800000004", "abc123");
        // A second screen is opened on top so the test can check that exiting closes it too.
        SettingActivity setting = start(SettingActivity.class);
        // The first press is consumed and only warns; no time passes before the second press.
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        // The exit finishes every open screen and kills the app's own process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void recreatedScreenShowsOneTab() {
        login("13800000004", "abc123");
        // A separate controller is used because the test needs recreate, which the login helper
        // does not expose.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.main_ll_4);
        // Tab 4 was selected before recreation, yet the first tab is shown afterwards and the
        // container holds only one fragment, so restored fragments are not duplicated.
        MainActivity main = controller.recreate().get();
        assertTrue(shown(main) instanceof ExchangeFragment);
        assertEquals(1, tabs(main));
    }

    @Test
    public void repliesArrivingAfterTheScreenClosedAreDropped() {
        login("13800000004", "abc123");
        // The test relies on the stub server taking this same lock to answer, so the replies to
        // the requests made by tabs 2 and 4 can only arrive after the screen is destroyed.
        synchronized (server) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            click(controller.get(), R.id.main_ll_2);
            click(controller.get(), R.id.main_ll_4);
            controller.pause().stop().destroy();
        }
        // Waits until the shared client has no running call, so every late reply has been
        // delivered before the test ends.
        waitUntil(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }
}
