/*
 * Connects TiXianMingXiActivtity's list view and empty-state layout to their ids in the inflated
 * layout, and clears both references again on unbind.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.jfdh.R;

public class TiXianMingXiActivtity$$ViewBinder<T extends TiXianMingXiActivtity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error quoting the given description if the id is not found,
        // so both views must exist in the layout the activity sets.
        view = finder.findRequiredView(source, R.id.tixian_mingxi_lv, "field 'lv'");
        target.lv = finder.castView(view, R.id.tixian_mingxi_lv, "field 'lv'");
        view = finder.findRequiredView(source, R.id.tixian_mingxi_ll_nothing, "field 'tixian_mingxi_ll_nothing'");
        target.tixian_mingxi_ll_nothing = finder.castView(view, R.id.tixian_mingxi_ll_nothing, "field 'tixian_mingxi_ll_nothing'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's hold on the views after unbind.
        target.lv = null;
        target.tixian_mingxi_ll_nothing = null;
    }
}
