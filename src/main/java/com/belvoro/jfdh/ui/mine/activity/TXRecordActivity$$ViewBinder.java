/*
 * Binds the withdrawal-record list and its empty-state layout to TXRecordActivity's fields,
 * throwing an error that quotes the field name if either id is absent from the layout.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.jfdh.R;

public class TXRecordActivity$$ViewBinder<T extends TXRecordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.txrecordLv = finder.castView((View) finder.findRequiredView(source, R.id.txrecord_lv, "field 'txrecordLv'"), R.id.txrecord_lv, "field 'txrecordLv'");
        target.txrecord_ll_nothing = finder.castView((View) finder.findRequiredView(source,
                R.id.txrecord_ll_nothing, "field 'txrecord_ll_nothing'"),
                R.id.txrecord_ll_nothing, "field 'txrecord_ll_nothing'");
    }

    /**
     * Counterpart of bind: both fields are nulled and stay null until bind runs again.
     */
    @Override
    public void unbind(T target) {

        target.txrecordLv = null;
        target.txrecord_ll_nothing = null;
    }
}
