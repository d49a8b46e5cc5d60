/*
 * Handles sign-in and keeps credentials and login state in SPUtils preferences. onCreate goes
 * straight to MainActivity when the stored isLogin value is "1". Otherwise it builds the form: it
 * binds views, wires the header's right-side text to RegisterActivity, attaches the
 * remember-checkbox listener and prefills phone and password from stored values. onViewClicked
 * validates input before login sends it. On success the callback records the login flag and member
 * id, saves credentials if the box is checked, opens MainActivity and clears the activity stack
 * through ScreenManagerUtils.
 */
package com.belvoro.jfdh.ui.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseActivity;
import com.belvoro.jfdh.entity.RegisterEntity;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.http.MyGenericsCallback;
import com.belvoro.jfdh.ui.MainActivity;
import com.belvoro.jfdh.utils.RegexUtils;
import com.belvoro.jfdh.utils.SPUtils;
import com.belvoro.jfdh.utils.ScreenManagerUtils;

public class LoginActivity extends BaseActivity {

    EditText loginEtPhone;
    EditText loginEtPwd;
    CheckBox loginCbRemember;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On this branch no layout is set and ButterKnife.bind is not called, so the view fields
        // stay null; only the else branch reads them.
        if (SPUtils.getPreference(this, "isLogin").equals("1")) {
            goToActivity(MainActivity.class);
        } else {
            setBaseContentView(R.layout.activity_login);
            ButterKnife.bind(this);
            getIvKefu().setVisibility(View.GONE);

            setTvTitle("登录");
            setTvRight("新用户注册");

            getTvRight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToActivity(RegisterActivity.class);
                }
            });

            setListener();

            // Prefills from whatever was last saved under phone and pwd. Unchecking the remember
            // box overwrites both with empty strings, so the fields then start blank.
            loginEtPhone.setText(SPUtils.getPreference(this, "phone"));
            loginEtPwd.setText(SPUtils.getPreference(this, "pwd"));

        }

    }

    private void setListener() {
        // Checking the box saves the current phone and password text at that moment, and
        // unchecking blanks both stored values. Text edited after checking is saved again only by
        // a successful login while the box is checked.
        loginCbRemember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SPUtils.savePreference(LoginActivity.this,
                            "phone", loginEtPhone.getText().toString());
                    SPUtils.savePreference(LoginActivity.this,
                            "pwd", loginEtPwd.getText().toString());
                } else {
                    SPUtils.savePreference(LoginActivity.this, "phone", "");
                    SPUtils.savePreference(LoginActivity.this, "pwd", "");
                }

            }
        });
    }

    /**
     * Forgot-password opens ForgetPwdActivity with no checks. The login button requires a
     * non-empty, well-formed phone and a non-empty password; unlike the reset and register
     * screens, the password format is not checked here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv_forget:
                goToActivity(ForgetPwdActivity.class);
                break;
            case R.id.login_btn_login:
                if (TextUtils.isEmpty(loginEtPhone.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobilePhoneNumber(loginEtPhone.getText().toString())) {
                    showMessage("手机号格式错误");
                    return;
                }
                if (TextUtils.isEmpty(loginEtPwd.getText().toString())) {
                    showMessage("请输入密码");
                    return;
                }
                login();

                break;
        }
    }

    private void login() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.login);
        okhttp.putParams("account", loginEtPhone.getText().toString());
        okhttp.putParams("password", loginEtPwd.getText().toString());
        okhttp.putCallback(new MyGenericsCallback<RegisterEntity>(this) {

            @Override
            public void onSuccess(RegisterEntity data, int id) {
                // This override does not call super.onSuccess, so on success only the steps below
                // run.
                LoginActivity.this.showMessage("登录成功");
                // Writing isLogin as "1" is what makes onCreate skip the form on the next launch.
                SPUtils.savePreference(LoginActivity.this, "isLogin", "1");
                // Stores the member id taken from the response entity next to the login flag.
                SPUtils.savePreference(LoginActivity.this, "member_id", data.getMember_id());
                if (loginCbRemember.isChecked()) {
                    SPUtils.savePreference(LoginActivity.this,
                            "phone", loginEtPhone.getText().toString());
                    SPUtils.savePreference(LoginActivity.this, "pwd",
                            loginEtPwd.getText().toString());
                }
                // MainActivity is started first, and then ScreenManagerUtils clears the activity
                // stack.
                LoginActivity.this.goToActivity(MainActivity.class);

                ScreenManagerUtils.getInstance().clearActivityStack();

            }
        });
        okhttp.Execute();
    }


}
