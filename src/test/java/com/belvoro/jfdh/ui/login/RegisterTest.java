/*
 * Tests registration and holds two helpers that the forgotten-password test shares. walk feeds
 * rows of field values into a form and checks the toast each tap produces. requestCode asks for an
 * SMS code and steps the main looper through the 60-second countdown. The first test registers a
 * new phone with an inviter, returns to login and logs in. The second test checks the order of
 * validation, confirms that nothing reached the server, and checks where the agreement link
 * points.
 */
package com.belvoro.jfdh.ui.login;

import android.app.Activity;
import android.content.Intent;

import com.belvoro.jfdh.AppTestCase;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.commom.CommenWebviewActivity;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.ui.MainActivity;
import com.belvoro.jfdh.ui.login.activity.LoginActivity;
import com.belvoro.jfdh.ui.login.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppTestCase {
    /**
     * walk types the values of each row in this order, phone first and inviter last.
     */
    private static final int[] FIELDS = {R.id.register_et_phone, R.id.register_et_vcode, R.id.register_et_pwd,
            R.id.register_et_confirm, R.id.register_et_inviter};

    /** Each step types the fields in order, taps the button and expects the toast given last. */
    static void walk(Activity activity, int button, int[] fields, String[]... steps) {
        // A row holds one value per field plus the expected toast at index fields.length. For
        // example, with one field, {"", toast} types "" into that field. Every field is retyped on
        // every step, so a value from one step never carries into the next.
        for (String[] step : steps) {
            for (int i = 0; i < fields.length; i++) {
                type(activity, fields[i], step[i]);
            }
            click(activity, button);
            // The toast is read straight after the tap, so the checks under test must toast
            // synchronously, with no server round trip.
            assertEquals(step[fields.length], ShadowToast.getTextOfLatestToast());
        }
    }

    /** Asks for a code and checks the get-code text counts down 60 s and comes back. */
    static String requestCode(Activity activity, int phoneField, int getCode, String phone) {
        type(activity, phoneField, phone);
        click(activity, getCode);
        // The label leaving its idle text is the first sign that the countdown has started.
        waitUntil(() -> !text(activity, getCode).equals("获取验证码"));
        String counting = text(activity, getCode);
        // Either 60 or 59 is accepted, since a tick may already have passed by the time the text
        // is read.
        assertTrue(counting, counting.matches("(60|59)秒后重新获取"));
        assertFalse(activity.findViewById(getCode).isEnabled());
        // Robolectric's paused main looper advances only when idled, so 30 seconds must be passed
        // explicitly before the label reads 30 or 29.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        counting = text(activity, getCode);
        assertTrue(counting, counting.matches("(30|29)秒后重新获取"));
        // Another 30 seconds, 60 in all, ends the countdown: the idle label returns and the button
        // is enabled again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("获取验证码", text(activity, getCode));
        assertTrue(activity.findViewById(getCode).isEnabled());
        // The code is returned only after the countdown, so callers type the code the stub server
        // holds for this phone.
        return server.smsCode(phone);
    }

    @Test
    public void newMemberRegistersWithSmsCodeAndLogsIn() {
        LoginActivity login = start(LoginActivity.class);
        login.getTvRight().performClick();
        RegisterActivity register = (RegisterActivity) next(login);
        String phone = "13911110001";
        String code = requestCode(register, R.id.register_et_phone, R.id.register_tv_getvcode, phone);
        type(register, R.id.register_et_vcode, code);
        type(register, R.id.register_et_pwd, "reg123");
        type(register, R.id.register_et_confirm, "reg123");
        // With this inviter phone, the new member must record inviter_id 3, as checked below.
        type(register, R.id.register_et_inviter, "13800000003");
        // Without the agreement box ticked, registration stops at the agreement toast, as the last
        // walk step shows.
        register.findViewById(R.id.register_cb).performClick();
        click(register, R.id.register_btn_register);
        waitUntil(register::isFinishing);
        // Finishing registration opens the login screen, not the main screen.
        assertEquals(LoginActivity.class.getName(), nextName(register));
        assertEquals("3", server.member(phone).inviter_id);
        assertEquals(MainActivity.class, login(phone, "reg123").getClass());
    }

    @Test
    public void fieldsAreCheckedInOrderAndAgreementOpens() {
        RegisterActivity register = start(RegisterActivity.class);
        walk(register, R.id.register_tv_getvcode, new int[]{R.id.register_et_phone},
                new String[]{"", "请输入手机号"}, new String[]{"1391111000", "手机号格式错误"});
        walk(register, R.id.register_btn_register, FIELDS,
                new String[]{"", "", "", "", "", "请输入手机号"},
                new String[]{"1391111000", "", "", "", "", "手机号格式错误"},
                new String[]{"13911110002", "", "", "", "", "请输入验证码"},
                new String[]{"13911110002", "123456", "", "", "", "请输入密码"},
                new String[]{"13911110002", "123456", "abc12", "", "", "密码为6-20位，支持数字、大小写字母"},
                new String[]{"13911110002", "123456", "abc123", "", "", "请输入确认密码"},
                new String[]{"13911110002", "123456", "abc123", "abc124", "", "两次输入密码不一致"},
                new String[]{"13911110002", "123456", "abc123", "abc123", "", "请录入邀请人手机号"},
                new String[]{"13911110002", "123456", "abc123", "abc123", "1380000000", "手机号格式错误"},
                new String[]{"13911110002", "123456", "abc123", "abc123", "13800000003", "请阅读并同意用户协议"});
        // Every step failed validation, so the phone used in the walk was never registered.
        assertNull(server.member("13911110002"));

        click(register, R.id.register_tv_xieyi);
        Intent intent = shadowOf(register).getNextStartedActivity();
        assertEquals(CommenWebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("用户协议", intent.getStringExtra("title"));
        assertEquals(HttpUrl.agreement, intent.getStringExtra("url"));
    }
}
