/*
 * Runs the password-reset flow: the user enters a phone number, requests an SMS code, then submits
 * the code with a new password and its confirmation. onViewClicked is the single click entry point
 * for both the code-request view and the submit button. It validates fields in order, stops at the
 * first failure with a message from showMessage, and calls getVCode or forgetPwd only when every
 * check passes. Both requests go through CommonOkhttp with a MyGenericsCallback tied to this
 * activity. The view fields they read are the ones filled in by ButterKnife.bind in onCreate.
 */
package com.belvoro.jfdh.ui.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseActivity;
import com.belvoro.jfdh.entity.EmptyBean;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.http.MyGenericsCallback;
import com.belvoro.jfdh.utils.CountDownTimerUtils;
import com.belvoro.jfdh.utils.RegexUtils;

public class ForgetPwdActivity extends BaseActivity {

    /**
     * These five fields are set by the view binder during ButterKnife.bind and nulled again on
     * unbind, so they are null outside that window.
     */
    EditText forgetEtPhone;
    EditText forgetEtVcode;
    TextView forgetTvGetvcode;
    EditText forgetEtPwd;
    EditText forgetEtConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseContentView(R.layout.activity_forgetpwd);
        // Must come after setBaseContentView so the layout's views exist when the binder looks
        // them up by id.
        ButterKnife.bind(this);
        getIvKefu().setVisibility(View.GONE);

        setIvBack();
        setTvTitle("验证身份");
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Submit checks run in this order: empty phone, bad phone format, empty code, empty
            // password, password rejected by RegexUtils.isPWD, empty confirmation, then
            // confirmation not equal to password. For example, password abc123 with confirmation
            // abc124 passes everything up to the last check and stops there, and no request is
            // sent.
            case R.id.forget_btn:
                if (TextUtils.isEmpty(forgetEtPhone.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobilePhoneNumber(forgetEtPhone.getText().toString())) {
                    showMessage("手机号格式错误");
                    return;
                }
                if (TextUtils.isEmpty(forgetEtVcode.getText().toString())) {
                    showMessage("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(forgetEtPwd.getText().toString())) {
                    showMessage("请输入密码");
                    return;
                }
                if (!RegexUtils.isPWD(forgetEtPwd.getText().toString())) {
                    showMessage("密码为6-20位，支持数字、大小写字母");
                    return;
                }
                if (TextUtils.isEmpty(forgetEtConfirm.getText().toString())) {
                    showMessage("请输入确认密码");
                    return;
                }
                if (!forgetEtConfirm.getText().toString().equals(forgetEtPwd.getText().toString())) {
                    showMessage("两次输入密码不一致");
                    return;
                }
                forgetPwd();


                break;
            // Requesting a code only needs a present, well-formed phone number; the code and
            // password fields are not looked at on this path.
            case R.id.forget_tv_getvcode:
                if (TextUtils.isEmpty(forgetEtPhone.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobilePhoneNumber(forgetEtPhone.getText().toString())) {
                    showMessage("手机号格式错误");
                    return;
                }
                getVCode();
                break;
        }
    }

    /**
     * Sends the phone number to HttpUrl.forget_sms. Only after a successful response does it start
     * a countdown on the code-request view that runs 60000 ms in total and ticks every 1000 ms,
     * i.e. 60 ticks.
     */
    private void getVCode() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.forget_sms);
        okhttp.putParams("phone", forgetEtPhone.getText().toString());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data, int id) {
                // The base callback's onSuccess runs first, then the countdown starts.
                super.onSuccess(data, id);
                new CountDownTimerUtils(forgetTvGetvcode, 60000, 1000).start();
            }
        });
        okhttp.Execute();
    }

    /**
     * Posts phone, code, password and the confirmation as r_password to HttpUrl.forget_two.
     * Success is handled in onSuccessMessage rather than onSuccess: after the base handling it
     * shows a confirmation and closes this screen through finishActivity.
     */
    private void forgetPwd() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.forget_two);
        okhttp.putParams("phone", forgetEtPhone.getText().toString());
        okhttp.putParams("code", forgetEtVcode.getText().toString());
        okhttp.putParams("password", forgetEtPwd.getText().toString());
        okhttp.putParams("r_password", forgetEtConfirm.getText().toString());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {

            @Override
            public void onSuccessMessage(int code, String msg, int id) {
                super.onSuccessMessage(code, msg, id);
                ForgetPwdActivity.this.showMessage("新密码设置成功");
                ForgetPwdActivity.this.finishActivity();
            }
        });
        okhttp.Execute();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view fields when the activity is destroyed, pairing with the bind
        // call in onCreate.
        ButterKnife.unbind(this);
    }

}
