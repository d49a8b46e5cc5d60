/*
 * Connects the JSHHRActivity layout to its fields. bind finds the head image, name text, money
 * text and web view by id, casts each one and assigns it to target. It routes taps on the pay
 * button to target.onViewClicked through a debouncing listener. unbind nulls those four fields but
 * keeps the button listener.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.jfdh.R;

public class JSHHRActivity$$ViewBinder<T extends com.belvoro.jfdh.ui.mine.activity.JSHHRActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jshhr_iv_head, "field 'jshhrIvHead'");
    target.jshhrIvHead = finder.castView(view, R.id.jshhr_iv_head, "field 'jshhrIvHead'");
    view = finder.findRequiredView(source, R.id.jshhr_tv_name, "field 'jshhrTvName'");
    target.jshhrTvName = finder.castView(view, R.id.jshhr_tv_name, "field 'jshhrTvName'");
    view = finder.findRequiredView(source, R.id.jshhr_tv_money, "field 'jshhrTvMoney'");
    target.jshhrTvMoney = finder.castView(view, R.id.jshhr_tv_money, "field 'jshhrTvMoney'");
    view = finder.findRequiredView(source, R.id.jshhr_wv, "field 'jshhrWv'");
    target.jshhrWv = finder.castView(view, R.id.jshhr_wv, "field 'jshhrWv'");
    // The pay button has no field; only its click listener keeps target.
    view = finder.findRequiredView(source, R.id.jshhr_btn_pay, "method 'onViewClicked'");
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
    target.jshhrIvHead = null;
    target.jshhrTvName = null;
    target.jshhrTvMoney = null;
    target.jshhrWv = null;
  }
}
