/*
 * Tests for the login screen, driven by typing into its fields and clicking its button through
 * AppTestCase helpers. Successful login lands on MainActivity with a success toast, and a wrong
 * password shows the server's message. Local checks on the phone and password run in a fixed order
 * before any request. A ticked remember box prefills both fields on a later visit.
 */
package com.belvoro.jfdh.ui;

import com.belvoro.jfdh.AppTestCase;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.ui.login.activity.LoginActivity;

import com.belvoro.jfdh.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class LoginTest extends AppTestCase {
    @Test
    public void memberLogsInAndSeesMainScreen() {
        MainActivity main = login("13800000003", "abc123");
        // The login helper leaves the success toast as the latest one.
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, main.getClass());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_et_phone, "13800000003");
        type(login, R.id.login_et_pwd, "wrong1");
        click(login, R.id.login_btn_login);
        // The text comes from the server's reply, so the test waits for it instead of reading it
        // at once.
        waitForToast("密码错误");
    }

    @Test
    public void phoneAndPasswordAreCheckedInOrder() {
        LoginActivity login = start(LoginActivity.class);
        // Each row holds the phone, the password and the expected toast. The order matters: an
        // empty phone is reported before anything else, "1380000000" has only 10 digits and fails
        // the format check, and a valid phone with an empty password fails last.
        String[][] steps = {{"", "abc123", "请输入手机号"}, {"1380000000", "abc123", "手机号格式错误"},
                {"13800000004", "", "请输入密码"}};
        for (String[] step : steps) {
            type(login, R.id.login_et_phone, step[0]);
            type(login, R.id.login_et_pwd, step[1]);
            click(login, R.id.login_btn_login);
            // Reading the toast at once, without waiting, works because these checks run on the
            // screen itself and make no request.
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // Every attempt failed locally, so no screen was opened.
        assertNull(nextName(login));
    }

    @Test
    public void rememberedPhoneAndPasswordArePrefilledUntilUnchecked() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.login_cb_remember).performClick();
        type(login, R.id.login_et_phone, "13800000004");
        type(login, R.id.login_et_pwd, "abc123");
        click(login, R.id.login_btn_login);
        // The login reply is handled asynchronously, so the test polls the saved flag before
        // checking which screen was opened.
        waitUntil(() -> "1".equals(SPUtils.getPreference(login, "isLogin")));
        assertEquals(MainActivity.class.getName(), nextName(login));

        // Resets the session to logged out before the login screen is opened again.
        SPUtils.savePreference(login, "isLogin", "0");
        LoginActivity again = start(LoginActivity.class);
        assertEquals("13800000004", text(again, R.id.login_et_phone));
        assertEquals("abc123", text(again, R.id.login_et_pwd));
        again.findViewById(R.id.login_cb_remember).performClick();
        again.findViewById(R.id.login_cb_remember).performClick();
        assertEquals("", text(start(LoginActivity.class), R.id.login_et_phone));
    }
}
