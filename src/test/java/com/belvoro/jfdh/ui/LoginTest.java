package com.belvoro.jfdh.ui;

import com.belvoro.jfdh.AppTestCase;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class LoginTest extends AppTestCase {
    @Test
    public void memberLogsInAndSeesMainScreen() {
        MainActivity main = login("13800000003", "abc123");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, main.getClass());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_et_phone, "13800000003");
        type(login, R.id.login_et_pwd, "wrong1");
        click(login, R.id.login_btn_login);
        waitForToast("密码错误");
    }
}
