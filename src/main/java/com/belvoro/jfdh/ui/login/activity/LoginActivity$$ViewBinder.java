/*
 * Connects the login screen's views to a LoginActivity. bind finds the phone and password inputs
 * and the remember checkbox by id and stores them in the target's fields. It also attaches
 * debounced click listeners to the forgot-password text and the login button, and both listeners
 * call target.onViewClicked, which tells them apart by view id. unbind nulls only those three
 * fields.
 */
package com.belvoro.jfdh.ui.login.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.jfdh.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.login_et_phone, "field 'loginEtPhone'");
        target.loginEtPhone = finder.castView(view, R.id.login_et_phone, "field 'loginEtPhone'");
        view = finder.findRequiredView(source, R.id.login_et_pwd, "field 'loginEtPwd'");
        target.loginEtPwd = finder.castView(view, R.id.login_et_pwd, "field 'loginEtPwd'");
        view = finder.findRequiredView(source, R.id.login_cb_remember, "field 'loginCbRemember'");
        target.loginCbRemember = finder.castView(view, R.id.login_cb_remember, "field 'loginCbRemember'");
        // The forgot-password text and the login button are only given listeners; no field holds
        // either of them.
        view = finder.findRequiredView(source, R.id.login_tv_forget, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View clicked
          ) {
            target.onViewClicked(clicked);
          }
        });
        view = finder.findRequiredView(source, R.id.login_btn_login, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View clicked
          ) {
            target.onViewClicked(clicked);
          }
        });
      }

  @Override public void unbind(T target) {
    target.loginEtPhone = null;
    target.loginEtPwd = null;
    target.loginCbRemember = null;
  }
}
