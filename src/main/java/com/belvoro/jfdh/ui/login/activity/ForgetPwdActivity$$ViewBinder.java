/*
 * Connects the password-reset screen's views to a ForgetPwdActivity. bind looks up each required
 * view in source by resource id and casts it into the matching field on target. It also attaches
 * debounced click listeners that forward to target.onViewClicked, which then branches on the
 * clicked view's id. unbind nulls the five view fields but leaves the listeners on the views, and
 * bind must run before the activity reads any of these fields.
 */
package com.belvoro.jfdh.ui.login.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.jfdh.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with the quoted description when its id is absent from the
     * layout, so a missing id shows up here at bind time rather than later as a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.forget_et_phone, "field 'forgetEtPhone'");
        target.forgetEtPhone = finder.castView(view, R.id.forget_et_phone, "field 'forgetEtPhone'");
        view = finder.findRequiredView(source, R.id.forget_et_vcode, "field 'forgetEtVcode'");
        target.forgetEtVcode = finder.castView(view, R.id.forget_et_vcode, "field 'forgetEtVcode'");
        // One lookup serves both purposes here: the code-request text view is stored in a field
        // and also made clickable.
        view = finder.findRequiredView(source, R.id.forget_tv_getvcode, "field 'forgetTvGetvcode' and method 'onViewClicked'");
        target.forgetTvGetvcode = finder.castView(view, R.id.forget_tv_getvcode, "field 'forgetTvGetvcode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View clicked
          ) {
            target.onViewClicked(clicked);
          }
        });
        view = finder.findRequiredView(source, R.id.forget_et_pwd, "field 'forgetEtPwd'");
        target.forgetEtPwd = finder.castView(view, R.id.forget_et_pwd, "field 'forgetEtPwd'");
        view = finder.findRequiredView(source, R.id.forget_et_confirm, "field 'forgetEtConfirm'");
        target.forgetEtConfirm = finder.castView(view, R.id.forget_et_confirm, "field 'forgetEtConfirm'");
        // The submit button is only given a listener; no field keeps it, so unbind has nothing of
        // its own to clear.
        view = finder.findRequiredView(source, R.id.forget_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View clicked
          ) {
            target.onViewClicked(clicked);
          }
        });
      }

  @Override public void unbind(T target) {
    target.forgetEtPhone = null;
    target.forgetEtVcode = null;
    target.forgetTvGetvcode = null;
    target.forgetEtPwd = null;
    target.forgetEtConfirm = null;
  }
}
