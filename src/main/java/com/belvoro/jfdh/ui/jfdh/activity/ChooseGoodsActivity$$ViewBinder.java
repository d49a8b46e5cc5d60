/*
 * Finds the list view with id goods_lv in the source, casts it and stores it in the target's
 * goodsLv field, and unbind sets that field back to null.
 */
package com.belvoro.jfdh.ui.jfdh.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.jfdh.R;

public class ChooseGoodsActivity$$ViewBinder<T extends ChooseGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, rather than returning null, when goods_lv is absent, and the quoted
    // text names the field in that failure.
    view = finder.findRequiredView(source, R.id.goods_lv, "field 'goodsLv'");
    target.goodsLv = finder.castView(view, R.id.goods_lv, "field 'goodsLv'");
  }

  @Override public void unbind(T target) {
    target.goodsLv = null;
  }
}
