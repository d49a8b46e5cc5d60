/*
 * Looks up the four views of a PayActivity in the given source and stores them in the activity's
 * fields. It routes clicks on the pay button and on the two payment-method rows to one
 * onViewClicked(View) handler, which tells them apart by view id. bind must run before any code
 * reads those fields, and unbind nulls them again.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.jfdh.R;

public class PayActivity$$ViewBinder<T extends com.belvoro.jfdh.ui.mine.activity.PayActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted text names the
    // missing field in the message, so a layout without this id fails at bind time rather than
    // later.
    view = finder.findRequiredView(source, R.id.pay_et_money, "field 'payEtMoney'");
    target.payEtMoney = finder.castView(view, R.id.pay_et_money, "field 'payEtMoney'");
    view = finder.findRequiredView(source, R.id.pay_iv_zhifubao, "field 'payIvZhifubao'");
    target.payIvZhifubao = finder.castView(view, R.id.pay_iv_zhifubao, "field 'payIvZhifubao'");
    view = finder.findRequiredView(source, R.id.pay_iv_wx, "field 'payIvWx'");
    target.payIvWx = finder.castView(view, R.id.pay_iv_wx, "field 'payIvWx'");
    view = finder.findRequiredView(source, R.id.pay_btn_pay, "field 'payBtnPay' and method 'onViewClicked'");
    target.payBtnPay = finder.castView(view, R.id.pay_btn_pay, "field 'payBtnPay'");
    // The debouncing listener drops a click that arrives before the previous click has been
    // released, so a fast double tap on pay does not start two order requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_ll_alipay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_ll_wx, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the four fields are cleared here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.payEtMoney = null;
    target.payIvZhifubao = null;
    target.payIvWx = null;
    target.payBtnPay = null;
  }
}
