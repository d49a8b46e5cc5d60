/*
 * Checks that logging out from settings clears the stored login flag, empties OkHttp's cookie jar,
 * finishes both the settings screen and the main screen, and opens the login screen.
 */
package com.belvoro.jfdh.ui.mine;

import com.belvoro.jfdh.AppTestCase;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.ui.MainActivity;
import com.belvoro.jfdh.ui.login.activity.LoginActivity;
import com.belvoro.jfdh.ui.mine.activity.SettingActivity;
import com.belvoro.jfdh.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;

import java.util.Collections;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SettingTest extends AppTestCase {
    @Test
    public void logoutClearsLoginAndCookiesAndOpensLogin() {
        MainActivity main = login("13800000004", "abc123");
        SettingActivity setting = start(SettingActivity.class);
        CookieJar jar = OkHttpUtils.getInstance().getOkHttpClient().cookieJar();
        HttpUrl url = HttpUrl.get(server.url());
        // A cookie the server's logout reply does not expire: only the app's clearing removes it.
        jar.saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "seen=1; Max-Age=3600; Path=/")));
        // Besides the cookie just saved, the jar already holds one more for the server.
        assertEquals(2, jar.loadForRequest(url).size());

        click(setting, R.id.setting_tv_logout);
        waitForToast("退出登录成功");
        assertEquals("0", SPUtils.getPreference(setting, "isLogin"));
        // Both cookies are gone, including the one the server never expired.
        assertTrue(jar.loadForRequest(url).isEmpty());
        assertEquals(LoginActivity.class.getName(), nextName(setting));
        assertTrue(setting.isFinishing());
        // The main screen opened by the login finishes too, so going back cannot return to it.
        assertTrue(main.isFinishing());
    }
}
