/*
 * Connects the views of an ExchangeFragment layout to the fragment's fields and to its click
 * handler. bind looks up each required view by id in the source, casts it to the field's type and
 * stores it on the target. It then wires clicks on exchange_iv_kefu through a debouncing listener
 * to onViewClicked. unbind clears the five view fields but leaves that click listener on its view.
 */
package com.belvoro.jfdh.ui.jfdh.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.view.Banner;
import com.belvoro.jfdh.view.NestingListView;

public class ExchangeFragment$$ViewBinder<T extends ExchangeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted descriptions are what ButterKnife puts in its error when a required id is
        // missing from the layout or the view has the wrong type, so a layout change fails here at
        // bind time.
        target.exchangeBanner = (Banner) finder.castView(
                (View) finder.findRequiredView(source, R.id.exchange_banner, "field 'exchangeBanner'"),
                R.id.exchange_banner, "field 'exchangeBanner'");
        target.exchangeLv = (NestingListView) finder.castView(
                (View) finder.findRequiredView(source, R.id.exchange_lv, "field 'exchangeLv'"),
                R.id.exchange_lv, "field 'exchangeLv'");
        target.exchangeSl = (PullToRefreshScrollView) finder.castView(
                (View) finder.findRequiredView(source, R.id.exchange_sl, "field 'exchangeSl'"),
                R.id.exchange_sl, "field 'exchangeSl'");
        target.titleTvTitle = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.title_tv_title, "field 'titleTvTitle'"),
                R.id.title_tv_title, "field 'titleTvTitle'");
        target.exchangeLlTitle = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.exchange_ll_title, "field 'exchangeLlTitle'"),
                R.id.exchange_ll_title, "field 'exchangeLlTitle'");
        View view;
        // No field holds this view, so unbind has nothing to clear for it and the listener stays
        // attached to it.
        view = (View) finder.findRequiredView(source, R.id.exchange_iv_kefu, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Any code that runs after unbind and still reads these fields gets null.
        target.exchangeBanner = null;
        target.exchangeLv = null;
        target.exchangeSl = null;
        target.titleTvTitle = null;
        target.exchangeLlTitle = null;
    }
}
