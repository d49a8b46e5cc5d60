/*
 * Connects the JSDLActivity layout to its fields. bind looks up the head image, name text, money
 * text and web view by id, casts each one and stores it on target. It also hooks the pay button to
 * target.onViewClicked through a debouncing click listener. unbind sets those four fields back to
 * null and leaves the button listener in place.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.jfdh.R;

public class JSDLActivity$$ViewBinder<T extends com.belvoro.jfdh.ui.mine.activity.JSDLActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jsdl_iv_head, "field 'jsdlIvHead'");
    target.jsdlIvHead = finder.castView(view, R.id.jsdl_iv_head, "field 'jsdlIvHead'");
    view = finder.findRequiredView(source, R.id.jsdl_tv_name, "field 'jsdlTvName'");
    target.jsdlTvName = finder.castView(view, R.id.jsdl_tv_name, "field 'jsdlTvName'");
    view = finder.findRequiredView(source, R.id.jsdl_tv_money, "field 'jsdlTvMoney'");
    target.jsdlTvMoney = finder.castView(view, R.id.jsdl_tv_money, "field 'jsdlTvMoney'");
    view = finder.findRequiredView(source, R.id.jsdl_wv, "field 'jsdlWv'");
    target.jsdlWv = finder.castView(view, R.id.jsdl_wv, "field 'jsdlWv'");
    // The pay button is not stored in a field; only its listener holds target.
    view = finder.findRequiredView(source, R.id.jsdl_btn_pay, "method 'onViewClicked'");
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
    target.jsdlIvHead = null;
    target.jsdlTvName = null;
    target.jsdlTvMoney = null;
    target.jsdlWv = null;
  }
}
