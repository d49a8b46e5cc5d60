/*
 * Binds the income-detail screen's list and empty-state layout to the activity's fields, throwing
 * an error that quotes the field name if either view id is missing from the inflated layout.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.jfdh.R;

public class ShouYiMingXiActivtity$$ViewBinder<T extends ShouYiMingXiActivtity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.lv = finder.castView((View) finder.findRequiredView(source, R.id.tixian_mingxi_lv, "field 'lv'"), R.id.tixian_mingxi_lv, "field 'lv'");
        target.tixian_mingxi_ll_nothing = finder.castView((View) finder.findRequiredView(source,
                R.id.tixian_mingxi_ll_nothing, "field 'tixian_mingxi_ll_nothing'"),
                R.id.tixian_mingxi_ll_nothing, "field 'tixian_mingxi_ll_nothing'");
    }

    /**
     * Undoes bind by nulling both fields, so the activity drops its view references; they stay
     * null until bind runs again.
     */
    @Override
    public void unbind(T target) {

        target.lv = null;
        target.tixian_mingxi_ll_nothing = null;
    }
}
