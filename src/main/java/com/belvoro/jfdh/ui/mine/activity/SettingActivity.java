/*
 * A settings screen with two actions: opening the change-password screen and logging out. Logout
 * calls the server first. Only on success does it reset the local login flag, clear cookies, start
 * LoginActivity in a new task and clear the activity stack.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseActivity;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.http.MyGenericsCallback;
import com.belvoro.jfdh.ui.login.activity.LoginActivity;
import com.belvoro.jfdh.ui.mine.entity.PersonEntity;
import com.belvoro.jfdh.utils.SPUtils;
import com.belvoro.jfdh.utils.ScreenManagerUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    TextView settingTvChangePwd;
    TextView settingTvLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_setting);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);

        setIvBack();
        setTvTitle("设置");


    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_tv_change_pwd:
                goToActivity(ChangePwdActivity.class);
                break;
            case R.id.setting_tv_logout:

                logout();

                break;
        }
    }

    /**
     * 退出登录
     */
    private void logout() {

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.logout);
        okhttp.putCallback(new MyGenericsCallback<PersonEntity>(this) {
            @Override
            public void onSuccess(PersonEntity response, int id) {
                showMessage("退出登录成功");
                // The login flag is reset to "0" before the cookie and screen changes, so it is
                // already cleared when LoginActivity starts.
                SPUtils.savePreference(SettingActivity.this, "isLogin", "0");
                OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
                CookieJar cookieJar = client.cookieJar();//清除cookie
                // Cookies are cleared only when the shared OkHttp client uses a
                // PersistentCookieJar; with any other jar, they are left as they are.
                if (cookieJar instanceof PersistentCookieJar) {
                    ((PersistentCookieJar) cookieJar).clear();
                }
                // LoginActivity is started before clearActivityStack runs, so the new screen is
                // already requested when the existing activities are removed.
                startActivity(new Intent(SettingActivity.this, LoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                ScreenManagerUtils.getInstance().clearActivityStack();
            }
        });
        okhttp.Execute();
    }

}
