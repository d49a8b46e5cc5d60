/*
 * Robolectric test of the share tab. After login, the tab's WebView must have loaded
 * HttpUrl.popularize, and the page must name the logged-in phone as referrer. Tapping share must
 * then start a chooser around an ACTION_SEND whose text ends with that same address.
 */
package com.belvoro.jfdh.ui.share;

import android.content.Intent;
import android.webkit.WebView;

import com.belvoro.jfdh.PageTestCase;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareTest extends PageTestCase {

    @Test
    public void shareTabShowsOwnPromotionPageAndSharesItsAddress() throws Exception {
        MainActivity main = login("13800000005", "abc123");
        click(main, R.id.main_ll_3);
        WebView web = main.findViewById(R.id.share_wv);
        assertEquals(HttpUrl.popularize, shadowOf(web).getLastLoadedUrl());
        assertTrue(page(web).contains("推荐人手机号：13800000005"));

        click(main, R.id.share_iv_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser carries the real intent inside its EXTRA_INTENT extra, so the send intent has
        // to be taken out before its action and text can be checked.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(HttpUrl.popularize));
    }
}
