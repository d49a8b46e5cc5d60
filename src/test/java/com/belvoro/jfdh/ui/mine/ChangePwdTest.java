/*
 * Tests changing the password from the settings screen against the stub server. It first uses a
 * wrong old password, which keeps the screen open, then the right one, and restores the password
 * afterwards. A second test walks the form's checks in order. submit types all three fields and
 * taps once, so each row sets every field.
 */
package com.belvoro.jfdh.ui.mine;

import com.belvoro.jfdh.AppTestCase;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.ui.mine.activity.ChangePwdActivity;
import com.belvoro.jfdh.ui.mine.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChangePwdTest extends AppTestCase {
    private static final String PHONE = "13800000006";

    private static void submit(ChangePwdActivity change, String old, String pwd, String again) {
        type(change, R.id.change_pwd_et_oldpwd, old);
        type(change, R.id.change_pwd_et_newpwd, pwd);
        type(change, R.id.change_pwd_et_newpwd2, again);
        click(change, R.id.change_pwd_btn_submit);
    }

    @Test
    public void passwordChangesOnServer() {
        try {
            login(PHONE, "abc123");
            SettingActivity setting = start(SettingActivity.class);
            click(setting, R.id.setting_tv_change_pwd);
            ChangePwdActivity change = (ChangePwdActivity) next(setting);
            submit(change, "abc999", "newpw6", "newpw6");
            // The server refuses the wrong old password, so the screen stays open and the stored
            // password is untouched.
            waitForToast("原密码错误");
            assertFalse(change.isFinishing());
            submit(change, "abc123", "newpw6", "newpw6");
            waitForToast("修改密码成功");
            assertTrue(change.isFinishing());
            assertEquals("newpw6", server.member(PHONE).password);
        } finally {
            // The password is put back even on failure, since other tests log in as this member
            // with abc123.
            server.member(PHONE).password = "abc123";
        }
    }

    @Test
    public void fieldsAreCheckedInOrder() {
        ChangePwdActivity change = start(ChangePwdActivity.class);
        // Each row is old password, new password, confirmation, then the expected toast. "abc12"
        // is one character short of six and "new-pw" holds a hyphen, so each fails its format
        // check.
        String[][] steps = {{"", "", "", "请输入原密码"}, {"abc12", "", "", "密码为6～20位字母、数字"},
                {"abc123", "", "", "请输入新密码"}, {"abc123", "new-pw", "", "新密码为6～20位字母、数字"},
                {"abc123", "newpw6", "", "请再次输入新密码"}, {"abc123", "newpw6", "newpw7", "确认密码与新密码输入不一致"}};
        for (String[] step : steps) {
            submit(change, step[0], step[1], step[2]);
            // The toast is read at once, so these checks must run on the tap without waiting for
            // the server.
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
    }
}
