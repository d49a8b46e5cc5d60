/*
 * Tests the forgotten-password flow against the stub server. The flow is reached from the login
 * screen and reuses RegisterTest's code request and field walk, then sets a new password and logs
 * in with it. The first test puts the member's password back in a finally block, because the
 * shared server state outlives the test.
 */
package com.belvoro.jfdh.ui.login;

import com.belvoro.jfdh.AppTestCase;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.ui.MainActivity;
import com.belvoro.jfdh.ui.login.activity.ForgetPwdActivity;
import com.belvoro.jfdh.ui.login.activity.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ForgetPwdTest extends AppTestCase {
    /**
     * A member the stub server already holds; the first test changes its password and then
     * restores it.
     */
    private static final String PHONE = "13800000005";

    @Test
    public void passwordIsResetBySmsCodeAndMemberLogsInWithIt() {
        try {
            LoginActivity login = start(LoginActivity.class);
            click(login, R.id.login_tv_forget);
            ForgetPwdActivity forget = (ForgetPwdActivity) next(login);
            // requestCode also checks the 60-second countdown, then returns the code the stub
            // server recorded for this phone.
            String code = RegisterTest.requestCode(forget, R.id.forget_et_phone, R.id.forget_tv_getvcode, PHONE);
            type(forget, R.id.forget_et_vcode, code);
            type(forget, R.id.forget_et_pwd, "reset5");
            type(forget, R.id.forget_et_confirm, "reset5");
            click(forget, R.id.forget_btn);
            waitForToast("新密码设置成功");
            assertTrue(forget.isFinishing());
            assertEquals("reset5", server.member(PHONE).password);
            assertEquals(MainActivity.class, login(PHONE, "reset5").getClass());
        } finally {
            // This runs even when an assertion fails, so later tests that log in with abc123 still
            // work.
            server.member(PHONE).password = "abc123";
        }
    }

    @Test
    public void fieldsAreCheckedInOrder() {
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        RegisterTest.walk(forget, R.id.forget_tv_getvcode, new int[]{R.id.forget_et_phone},
                new String[]{"", "请输入手机号"}, new String[]{"1380000000", "手机号格式错误"});
        // Each row fills one more field correctly than the row before, so together they prove the
        // order of the checks. The space in "abc 12" makes a six-character password fail the
        // format rule.
        RegisterTest.walk(forget, R.id.forget_btn, new int[]{R.id.forget_et_phone, R.id.forget_et_vcode,
                        R.id.forget_et_pwd, R.id.forget_et_confirm},
                new String[]{"", "", "", "", "请输入手机号"},
                new String[]{"1380000000", "", "", "", "手机号格式错误"},
                new String[]{PHONE, "", "", "", "请输入验证码"},
                new String[]{PHONE, "123456", "", "", "请输入密码"},
                new String[]{PHONE, "123456", "abc 12", "", "密码为6-20位，支持数字、大小写字母"},
                new String[]{PHONE, "123456", "abc123", "", "请输入确认密码"},
                new String[]{PHONE, "123456", "abc123", "abc124", "两次输入密码不一致"});
    }
}
