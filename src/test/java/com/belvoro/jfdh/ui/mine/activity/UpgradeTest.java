/*
 * Covers the agent and partner upgrade screens and the pay screen. The agent screen shows the
 * member's name and price and loads its intro page in a WebView with the login session set as a
 * cookie. Its pay button opens the pay screen with that price. A second test clears the HTTP
 * cookie jar and checks that both intro pages still load. A third checks that each of the three
 * screens is registered on EventBus after setup and no longer registered after destroy.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.webkit.CookieManager;
import android.webkit.WebView;

import com.belvoro.jfdh.AppTestCase;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.http.HttpUrl;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 22: become agent / partner: member data, intro page with the session cookie, pay button. */
public class UpgradeTest extends AppTestCase {

    @Test
    public void agentScreenShowsMemberAndPriceLoadsIntroWithSessionCookieAndPayOpensPayScreen() {
        Team.plant(server);
        login(Team.F, "abc123");
        JSDLActivity jsdl = start(JSDLActivity.class);
        assertEquals("晋升代理", jsdl.getTvTitle().getText().toString());
        waitUntil(() -> "199.00".equals(text(jsdl, R.id.jsdl_tv_money)));
        assertEquals("陈会员", text(jsdl, R.id.jsdl_tv_name));

        WebView intro = jsdl.findViewById(R.id.jsdl_wv);
        assertEquals(HttpUrl.agentIntroduced, shadowOf(intro).getLastLoadedUrl());
        String cookie = CookieManager.getInstance().getCookie(HttpUrl.agentIntroduced);
        // The value after the four-character SID= prefix is the session id, which the server's
        // sessions map must tie to F's member id.
        assertTrue(cookie, cookie.startsWith("SID="));
        synchronized (server) {
            assertEquals("the member's own session", server.member(Team.F).member_id, server.sessions.get(cookie.substring(4)));
        }

        click(jsdl, R.id.jsdl_btn_pay);
        PayActivity pay = (PayActivity) next(jsdl);
        // Type 1 and the price carried into the amount field set up the agent payment.
        assertEquals(1, pay.getIntent().getIntExtra("type", 0));
        assertEquals("199.00", text(pay, R.id.pay_et_money));
    }

    @Test
    public void upgradeScreensOpenWithoutASessionCookie() {
        ((PersistentCookieJar) OkHttpUtils.getInstance().getOkHttpClient().cookieJar()).clear();
        // With no session cookie to copy, the screen must still load the intro URL.
        JSDLActivity jsdl = start(JSDLActivity.class);
        assertEquals(HttpUrl.agentIntroduced, shadowOf((WebView) jsdl.findViewById(R.id.jsdl_wv)).getLastLoadedUrl());
        JSHHRActivity jshhr = start(JSHHRActivity.class);
        assertEquals(HttpUrl.partnerIntroduced, shadowOf((WebView) jshhr.findViewById(R.id.jshhr_wv)).getLastLoadedUrl());
    }

    @Test
    public void closedUpgradeAndPayScreensLeaveTheEventBus() {
        for (Class<? extends android.app.Activity> screen : new Class[]{JSDLActivity.class, JSHHRActivity.class, PayActivity.class}) {
            ActivityController<? extends android.app.Activity> controller = Robolectric.buildActivity(screen).setup();
            assertTrue(EventBus.getDefault().isRegistered(controller.get()));
            // The full teardown runs through destroy, and the assert message names any screen that
            // stayed registered.
            controller.pause().stop().destroy();
            assertFalse(screen.getSimpleName(), EventBus.getDefault().isRegistered(controller.get()));
        }
    }
}
