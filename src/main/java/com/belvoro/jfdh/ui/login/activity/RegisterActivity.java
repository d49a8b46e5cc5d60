/*
 * Registers a new account from a phone number, SMS code, password, confirmation and an inviter's
 * phone number. onViewClicked branches on the clicked view's id. The code-request path checks only
 * the phone before getVCode. The agreement path opens CommenWebviewActivity with a title and
 * HttpUrl.agreement. The register path validates every field in order and stops at the first
 * failure with a message. register posts the form through CommonOkhttp, and on success the
 * callback opens LoginActivity and finishes this screen.
 */
package com.belvoro.jfdh.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseActivity;
import com.belvoro.jfdh.commom.CommenWebviewActivity;
import com.belvoro.jfdh.entity.EmptyBean;
import com.belvoro.jfdh.entity.RegisterEntity;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.http.MyGenericsCallback;
import com.belvoro.jfdh.utils.CountDownTimerUtils;
import com.belvoro.jfdh.utils.RegexUtils;

public class RegisterActivity extends BaseActivity {

    /**
     * These seven fields are filled by the view binder in onCreate and set back to null by unbind.
     */
    EditText registerEtPhone;
    EditText registerEtVcode;
    TextView registerTvGetvcode;
    EditText registerEtPwd;
    EditText registerEtConfirm;
    EditText registerEtInviter;
    CheckBox registerCb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        getIvKefu().setVisibility(View.GONE);

        setIvBack();
        setTvTitle("新用户注册");
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the phone is checked before a code is requested, so a code can be asked for
            // before any other field is filled.
            case R.id.register_tv_getvcode:
                if (TextUtils.isEmpty(registerEtPhone.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobilePhoneNumber(registerEtPhone.getText().toString())) {
                    showMessage("手机号格式错误");
                    return;
                }
                getVCode();
                break;
            case R.id.register_tv_xieyi:
                startActivity(new Intent(this, CommenWebviewActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("url", HttpUrl.agreement));
                break;
            // Checks run in this order and the first failure returns: phone present and
            // well-formed, code present, password present and accepted by RegexUtils.isPWD,
            // confirmation present and equal to the password, inviter present and well-formed,
            // agreement box checked. For example, a fully valid form with the box unchecked
            // reaches only the last check, and no request is sent.
            case R.id.register_btn_register:
                if (TextUtils.isEmpty(registerEtPhone.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobilePhoneNumber(registerEtPhone.getText().toString())) {
                    showMessage("手机号格式错误");
                    return;
                }
                if (TextUtils.isEmpty(registerEtVcode.getText().toString())) {
                    showMessage("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(registerEtPwd.getText().toString())) {
                    showMessage("请输入密码");
                    return;
                }
                if (!RegexUtils.isPWD(registerEtPwd.getText().toString())) {
                    showMessage("密码为6-20位，支持数字、大小写字母");
                    return;
                }
                if (TextUtils.isEmpty(registerEtConfirm.getText().toString())) {
                    showMessage("请输入确认密码");
                    return;
                }
                if (!registerEtConfirm.getText().toString().equals(registerEtPwd.getText().toString())) {
                    showMessage("两次输入密码不一致");
                    return;
                }
                // The inviter number is mandatory on this screen: an empty inviter blocks
                // registration even when every other field is valid.
                if (TextUtils.isEmpty(registerEtInviter.getText().toString())) {
                    showMessage("请录入邀请人手机号");
                    return;
                }
                if (!RegexUtils.isMobilePhoneNumber(registerEtInviter.getText().toString())) {
                    showMessage("手机号格式错误");
                    return;
                }
                if (!registerCb.isChecked()) {
                    showMessage("请阅读并同意用户协议");
                    return;
                }

                register();

                break;
        }
    }

    /**
     * Follows the same pattern as the reset screen's code request but posts to HttpUrl.SendSMS.
     * The 60000 ms countdown with 1000 ms ticks starts only from onSuccess, so a failed request
     * starts no countdown.
     */
    private void getVCode() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.SendSMS);
        okhttp.putParams("phone", registerEtPhone.getText().toString());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data, int id) {
                super.onSuccess(data, id);
                new CountDownTimerUtils(registerTvGetvcode, 60000, 1000).start();
            }
        });
        okhttp.Execute();
    }


    /**
     * Sends the inviter's number as r_phone and the confirmation as r_password, alongside phone,
     * code and password. The response is typed as RegisterEntity, but the success path reads
     * nothing from it.
     */
    private void register() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.register);
        okhttp.putParams("phone", registerEtPhone.getText().toString());
        okhttp.putParams("code", registerEtVcode.getText().toString());
        okhttp.putParams("password", registerEtPwd.getText().toString());
        okhttp.putParams("r_password", registerEtConfirm.getText().toString());
        okhttp.putParams("r_phone", registerEtInviter.getText().toString());
        okhttp.putCallback(new MyGenericsCallback<RegisterEntity>(this) {
            @Override
            public void onSuccess(RegisterEntity data, int id) {
                super.onSuccess(data, id);
                // LoginActivity is started before this screen finishes, so the new user signs in
                // there with the new password.
                RegisterActivity.this.goToActivity(LoginActivity.class);
                RegisterActivity.this.finishActivity();
            }
        });
        okhttp.Execute();
    }

}
