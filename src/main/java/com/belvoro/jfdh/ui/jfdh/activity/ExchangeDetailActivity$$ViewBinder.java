/*
 * Wires ExchangeDetailActivity to its layout. It stores the list view and the web view in their
 * fields, and routes clicks on the customer-service button and the report button to the same
 * onViewClicked method, which tells them apart by view id.
 */
package com.belvoro.jfdh.ui.jfdh.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.jfdh.R;

public class ExchangeDetailActivity$$ViewBinder<T extends ExchangeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.exchangedetail_lv, "field 'exchangedetailLv'");
    target.exchangedetailLv = finder.castView(view, R.id.exchangedetail_lv, "field 'exchangedetailLv'");
    view = finder.findRequiredView(source, R.id.exchangedetail_wb, "field 'exchangedetailWb'");
    target.exchangedetailWb = finder.castView(view, R.id.exchangedetail_wb, "field 'exchangedetailWb'");
    view = finder.findRequiredView(source, R.id.exchangedetail_btn_kefu, "method 'onViewClicked'");
    // The debouncing listener drops a second click that arrives in quick succession, so one tap
    // produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.exchangedetail_btn_baodan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the two view fields are cleared here. The click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.exchangedetailLv = null;
    target.exchangedetailWb = null;
  }
}
