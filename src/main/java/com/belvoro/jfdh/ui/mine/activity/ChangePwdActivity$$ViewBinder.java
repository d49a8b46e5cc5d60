/*
 * Connects the change-password layout to ChangePwdActivity. bind looks up four required views in
 * source by id, casts each one to its field's type and stores it on target. It then gives the
 * submit button a click listener that calls target.onViewClicked, and unbind clears the four
 * fields again. The quoted string passed with each id names the field or method in the error
 * raised when that view is missing from the layout.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.jfdh.R;

public class ChangePwdActivity$$ViewBinder<T extends com.belvoro.jfdh.ui.mine.activity.ChangePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.change_pwd_et_oldpwd, "field 'changePwdEtOldpwd'");
    target.changePwdEtOldpwd = finder.castView(view, R.id.change_pwd_et_oldpwd, "field 'changePwdEtOldpwd'");
    view = finder.findRequiredView(source, R.id.change_pwd_ll_oldpwd, "field 'changePwdLlOldpwd'");
    target.changePwdLlOldpwd = finder.castView(view, R.id.change_pwd_ll_oldpwd, "field 'changePwdLlOldpwd'");
    view = finder.findRequiredView(source, R.id.change_pwd_et_newpwd, "field 'changePwdEtNewpwd'");
    target.changePwdEtNewpwd = finder.castView(view, R.id.change_pwd_et_newpwd, "field 'changePwdEtNewpwd'");
    view = finder.findRequiredView(source, R.id.change_pwd_et_newpwd2, "field 'changePwdEtNewpwd2'");
    target.changePwdEtNewpwd2 = finder.castView(view, R.id.change_pwd_et_newpwd2, "field 'changePwdEtNewpwd2'");
    // The submit button is not kept in a field; only its listener refers to target.
    view = finder.findRequiredView(source, R.id.change_pwd_btn_submit, "method 'onViewClicked'");
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a quick double tap usually submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listener set on the button in bind stays in
    // place.
    target.changePwdEtOldpwd = null;
    target.changePwdLlOldpwd = null;
    target.changePwdEtNewpwd = null;
    target.changePwdEtNewpwd2 = null;
  }
}
