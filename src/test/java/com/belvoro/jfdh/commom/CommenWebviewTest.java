/*
 * Tests for CommenWebviewActivity, reached from the register screen's agreement link and from two
 * entries of the mine tab. They check the title, which title-bar icons show, the loaded URL and
 * the served content. They check that the share icon sends the page's title and address. They also
 * check that back, by key or by the title-bar icon, first walks the WebView history and only then
 * closes the screen.
 */
package com.belvoro.jfdh.commom;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.belvoro.jfdh.PageTestCase;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.ui.MainActivity;
import com.belvoro.jfdh.ui.login.activity.RegisterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommenWebviewTest extends PageTestCase {

    /**
     * Taps the agreement link on a fresh register screen and returns the activity that next
     * reports as started by that tap.
     */
    private static CommenWebviewActivity agreement() {
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.register_tv_xieyi);
        return (CommenWebviewActivity) next(register);
    }

    /** Opens an entry of the mine tab and checks that its share icon shares the page's address. */
    private static void sharedPage(MainActivity main, int entry, String title, String url, String content) throws Exception {
        click(main, entry);
        CommenWebviewActivity page = (CommenWebviewActivity) next(main);
        assertEquals(title, page.getTvTitle().getText().toString());
        // The page content comes from the test server, so this confirms that the entry loaded its
        // own address.
        assertTrue(page(page.findViewById(R.id.commen_wv_wv)).contains(content));
        assertEquals(View.VISIBLE, page.getIvRight().getVisibility());
        page.getIvRight().performClick();
        // The share click starts a chooser, and the ACTION_SEND intent it offers travels inside
        // the chooser under EXTRA_INTENT.
        Intent send = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the end of the shared text is fixed, so any text placed before the title and URL
        // passes.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(title + "\n" + url));
    }

    @Test
    public void agreementFollowAndDownloadPages() throws Exception {
        CommenWebviewActivity agreement = agreement();
        assertEquals("用户协议", agreement.getTvTitle().getText().toString());
        assertEquals(View.GONE, agreement.getIvKefu().getVisibility());
        // Written as not VISIBLE so that either GONE or INVISIBLE passes.
        assertTrue(agreement.getIvRight().getVisibility() != View.VISIBLE);
        WebView web = agreement.findViewById(R.id.commen_wv_wv);
        assertEquals(HttpUrl.agreement, shadowOf(web).getLastLoadedUrl());
        assertTrue(page(web).contains("注册即表示您同意"));

        MainActivity main = login("13800000006", "abc123");
        // The fourth tab is the mine tab, where the follow and download entries live.
        click(main, R.id.main_ll_4);
        sharedPage(main, R.id.my_ll_gzgzh, "关注公众号", HttpUrl.follow, "QQ客服: 800012345");
        sharedPage(main, R.id.my_ll_appxz, "APP下载", HttpUrl.download, "扫描二维码下载积分兑换APP");
    }

    /** The agreement page after the user followed a link in it to another page. */
    private static WebView followLink(CommenWebviewActivity page) {
        WebView web = page.findViewById(R.id.commen_wv_wv);
        // Robolectric's WebView keeps history only through pushEntryToHistory, so the agreement is
        // recorded first and the followed link second, which gives one step to go back.
        shadowOf(web).pushEntryToHistory(HttpUrl.agreement);
        web.loadUrl(HttpUrl.follow);
        shadowOf(web).pushEntryToHistory(HttpUrl.follow);
        return web;
    }

    @Test
    public void backGoesThroughPageHistoryBeforeClosing() {
        CommenWebviewActivity page = agreement();
        WebView web = followLink(page);
        // The first back press is consumed and goes back in the web history, so the screen stays
        // open and the agreement is current again.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(page.isFinishing());
        assertEquals(HttpUrl.agreement, web.getOriginalUrl());
        // With no history left, the second press closes the screen instead.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());

        // The title bar's back icon does the same.
        page = agreement();
        web = followLink(page);
        page.getIvBack().performClick();
        assertFalse(page.isFinishing());
        assertEquals(HttpUrl.agreement, web.getOriginalUrl());
        page.getIvBack().performClick();
        assertTrue(page.isFinishing());
    }
}
