/*
 * Tests how MyGenericsCallback reacts to server replies, made through CommonOkhttp against the
 * shared stub server or small one-off HttpServer instances. An expired-session reply clears the
 * login flag and the client's cookies and opens the login screen, but only while the user is still
 * logged in. A failed connection and HTTP 404 and 500 replies each show a toast, and a reply whose
 * data is an empty string reaches onSuccess as null. Results are awaited with waitForToast and
 * waitUntil because the calls run off the main thread.
 */
package com.belvoro.jfdh.http;

import android.app.Activity;

import com.belvoro.jfdh.AppTestCase;
import com.belvoro.jfdh.entity.EmptyBean;
import com.belvoro.jfdh.ui.login.activity.LoginActivity;
import com.belvoro.jfdh.ui.mine.activity.YueActivity;
import com.belvoro.jfdh.utils.SPUtils;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Collections;

import okhttp3.Cookie;
import okhttp3.CookieJar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MyGenericsCallbackTest extends AppTestCase {
    private static void call(Activity activity, String url) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(url);
        // The empty anonymous subclass keeps EmptyBean as its superclass's type argument at
        // runtime, which a plain instance of a generic class would not.
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(activity) {
        });
        okhttp.Execute();
    }

    @Test
    public void expiredSessionClearsLoginAndCookiesAndOpensLoginOnce() {
        SPUtils.savePreference(RuntimeEnvironment.getApplication(), "isLogin", "1");
        CookieJar jar = OkHttpUtils.getInstance().getOkHttpClient().cookieJar();
        okhttp3.HttpUrl url = okhttp3.HttpUrl.get(server.url());
        // The stale cookie lives for an hour, so an empty jar afterwards shows that the callback
        // cleared it and that it did not simply expire.
        jar.saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "SID=stale; Max-Age=3600; Path=/")));

        // Starting YueActivity makes a request whose reply the test expects to be the
        // expired-session message.
        YueActivity yue = start(YueActivity.class);
        waitForToast("登录已失效，请重新登录");
        // The flag drops from "1" to "0", and this is what stops the second expired reply from
        // opening the login screen again.
        assertEquals("0", SPUtils.getPreference(yue, "isLogin"));
        assertTrue(jar.loadForRequest(url).isEmpty());
        assertEquals(LoginActivity.class.getName(), nextName(yue));
        assertTrue(yue.isFinishing());

        // Once logged out, a later expired reply only shows its message.
        ShadowToast.reset();
        YueActivity again = start(YueActivity.class);
        waitForToast("登录已失效，请重新登录");
        assertNull(nextName(again));
        assertFalse(again.isFinishing());
    }

    @Test
    public void networkFailureAndHttpErrorsShowTheirMessages() throws Exception {
        Activity screen = start(LoginActivity.class);
        String closed;
        // Opening a socket on port 0 gets a free port, and closing it leaves nothing listening
        // there, so the request below fails to connect.
        do {
            try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                closed = String.valueOf(socket.getLocalPort());
            }
        } while (closed.contains("404") || closed.contains("500"));
        call(screen, "http://127.0.0.1:" + closed + "/");
        waitForToast("连接失败，请检查网络");

        // The stub server has no such path and answers 404.
        call(screen, server.url() + "/missing");
        waitForToast("404");

        HttpServer broken = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        broken.createContext("/", exchange -> {
            // A length of -1 sends the 500 status with no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        broken.start();
        try {
            call(screen, "http://127.0.0.1:" + broken.getAddress().getPort() + "/");
            waitForToast("500");
        } finally {
            // Stopping in finally frees the port even when the wait for the toast fails.
            broken.stop(0);
        }
    }

    @Test
    public void emptyDataReachesABeanCallbackAsNothing() throws Exception {
        Activity screen = start(LoginActivity.class);
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", exchange -> {
            byte[] body = "{\"message\":\"ok\",\"code\":0,\"data\":\"\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        try {
            // The array is a holder the callback can write to; a null response is stored as the
            // string "null" so it differs from the array's initial null, which means the callback
            // has not run yet.
            Object[] got = new Object[1];
            CommonOkhttp okhttp = new CommonOkhttp();
            okhttp.putUrl("http://127.0.0.1:" + empty.getAddress().getPort() + "/");
            okhttp.putCallback(new MyGenericsCallback<EmptyBean>(screen) {
                @Override
                public void onSuccess(EmptyBean response, int id) {
                    got[0] = response == null ? "null" : response;
                }
            });
            okhttp.Execute();
            // onSuccess runs asynchronously, so the test polls until something has been stored.
            waitUntil(() -> got[0] != null);
            assertEquals("null", got[0]);
        } finally {
            empty.stop(0);
        }
    }
}
