/*
 * Binds PriceFormFragment's view fields and click handlers to the views of an inflated layout for
 * ButterKnife, so the fragment never calls findViewById itself. ButterKnife.bind(fragment, layout)
 * runs bind, which fills twelve fields and wires two containers to the fragment's onViewClicked.
 * ButterKnife.unbind later runs unbind, which clears those same twelve fields so the fragment
 * stops holding views of a destroyed layout.
 */
package com.belvoro.jfdh.ui.priceform.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.jfdh.R;

public class PriceFormFragment$$ViewBinder<T extends com.belvoro.jfdh.ui.priceform.fragment.PriceFormFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair below finds the view by id in source,
    // failing with the quoted field description if the layout lacks that id, then casts it to the
    // declared type of the target field.
    View view;
    view = finder.findRequiredView(source, R.id.price_iv_head, "field 'priceIvHead'");
    target.priceIvHead = finder.castView(view, R.id.price_iv_head, "field 'priceIvHead'");
    view = finder.findRequiredView(source, R.id.price_tv_name, "field 'priceTvName'");
    target.priceTvName = finder.castView(view, R.id.price_tv_name, "field 'priceTvName'");
    view = finder.findRequiredView(source, R.id.price_tv_identity, "field 'priceTvIdentity'");
    target.priceTvIdentity = finder.castView(view, R.id.price_tv_identity, "field 'priceTvIdentity'");
    view = finder.findRequiredView(source, R.id.price_ll_bg, "field 'priceLlBg'");
    target.priceLlBg = finder.castView(view, R.id.price_ll_bg, "field 'priceLlBg'");
    view = finder.findRequiredView(source, R.id.price_iv_jsdl, "field 'priceIvJsdl'");
    target.priceIvJsdl = finder.castView(view, R.id.price_iv_jsdl, "field 'priceIvJsdl'");
    view = finder.findRequiredView(source, R.id.price_iv_jshhr, "field 'priceIvJshhr'");
    target.priceIvJshhr = finder.castView(view, R.id.price_iv_jshhr, "field 'priceIvJshhr'");
    view = finder.findRequiredView(source, R.id.price_lv, "field 'priceLv'");
    target.priceLv = finder.castView(view, R.id.price_lv, "field 'priceLv'");
    view = finder.findRequiredView(source, R.id.price_ll1, "field 'priceLl1'");
    target.priceLl1 = finder.castView(view, R.id.price_ll1, "field 'priceLl1'");
    view = finder.findRequiredView(source, R.id.price_sl, "field 'priceSl'");
    target.priceSl = finder.castView(view, R.id.price_sl, "field 'priceSl'");
    view = finder.findRequiredView(source, R.id.price_ll2, "field 'priceLl2'");
    target.priceLl2 = finder.castView(view, R.id.price_ll2, "field 'priceLl2'");
    view = finder.findRequiredView(source, R.id.price_tv_title, "field 'priceTvTitle'");
    target.priceTvTitle = finder.castView(view, R.id.price_tv_title, "field 'priceTvTitle'");
    view = finder.findRequiredView(source, R.id.price_ll_title, "field 'priceLlTitle'");
    target.priceLlTitle = finder.castView(view, R.id.price_ll_title, "field 'priceLlTitle'");
    // These two containers are not stored as fields; each only gets a debouncing listener that
    // forwards the clicked view to onViewClicked, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.price_ll_jsdl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.price_ll_jshhr, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the twelve field references are cleared here; the click listeners set in bind stay on
    // their views.
    target.priceIvHead = null;
    target.priceTvName = null;
    target.priceTvIdentity = null;
    target.priceLlBg = null;
    target.priceIvJsdl = null;
    target.priceIvJshhr = null;
    target.priceLv = null;
    target.priceLl1 = null;
    target.priceSl = null;
    target.priceLl2 = null;
    target.priceTvTitle = null;
    target.priceLlTitle = null;
  }
}
