/*
 * Change-password screen. After the binder fills the four view fields, a submit click checks the
 * old, new and repeated passwords in a fixed order, shows the first failing message and stops
 * there. When every check passes, the trimmed values are posted to the savePassword URL. A success
 * response then shows a confirmation and removes the activity through ScreenManagerUtils.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseActivity;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.http.MyGenericsCallback;
import com.belvoro.jfdh.ui.mine.entity.PersonEntity;
import com.belvoro.jfdh.utils.RegexUtils;
import com.belvoro.jfdh.utils.ScreenManagerUtils;

public class ChangePwdActivity extends BaseActivity {

    /**
     * These fields are package-private so the generated binder in this package can assign them;
     * they stay null until initView binds them.
     */
    EditText changePwdEtOldpwd;
    LinearLayout changePwdLlOldpwd;
    EditText changePwdEtNewpwd;
    EditText changePwdEtNewpwd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_change_pwd);
        initView();
    }

    private void initView() {
        // Binding must follow setBaseContentView in onCreate, since the views are looked up by id
        // in the layout that call sets; onViewClicked reads the fields filled here.
        ButterKnife.bind(this);

        setIvBack();
        setTvTitle("修改密码");

    }

    /**
     * Each branch is reached only when all earlier checks pass, and every value is trimmed first.
     * For old "abc123", new "abc1234" and repeat "abc1235", the first five checks pass and the
     * mismatch message is shown. The repeat never goes through isPWD; it only has to equal the new
     * password, which has already passed.
     */
    public void onViewClicked() {
        if ("".equals(changePwdEtOldpwd.getText().toString().trim())){
            showMessage("请输入原密码");
        }else if (!RegexUtils.isPWD(changePwdEtOldpwd.getText().toString().trim())){
            showMessage("密码为6～20位字母、数字");
        }else if ("".equals(changePwdEtNewpwd.getText().toString().trim())){
            showMessage("请输入新密码");
        }else if (!RegexUtils.isPWD(changePwdEtNewpwd.getText().toString().trim())){
            showMessage("新密码为6～20位字母、数字");
        }else if ("".equals(changePwdEtNewpwd2.getText().toString().trim())){
            showMessage("请再次输入新密码");
        }else if (!changePwdEtNewpwd.getText().toString().trim().equals(changePwdEtNewpwd2.getText().toString().trim())){
            showMessage("确认密码与新密码输入不一致");
        }else {
            //提交
            submit();
        }
    }

    private void submit() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.savePassword);
        // The old, new and repeated passwords go out as y_password, password and r_password,
        // trimmed the same way as in the checks.
        okhttp.putParams("y_password",changePwdEtOldpwd.getText().toString().trim());
        okhttp.putParams("password",changePwdEtNewpwd.getText().toString().trim());
        okhttp.putParams("r_password",changePwdEtNewpwd2.getText().toString().trim());
        okhttp.putCallback(new MyGenericsCallback<PersonEntity>(ChangePwdActivity.this) {
            @Override
            public void onSuccess(PersonEntity response, int id) {
                ChangePwdActivity.this.showMessage("修改密码成功");
                ScreenManagerUtils.getInstance().removeActivity(ChangePwdActivity.this);
            }
        });
        // The request starts only here, after the URL, parameters and callback are all set.
        okhttp.Execute();
    }
}
