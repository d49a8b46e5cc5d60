/*
 * Wires MyDownActivity's list and empty-state fields to the views with ids mydown_lv and
 * mydown_ll_nothing when ButterKnife binds the activity, and sets both fields back to null on
 * unbind. findRequiredView throws if either id is missing from the layout.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.jfdh.R;

public class MyDownActivity$$ViewBinder<T extends MyDownActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mydown_lv, "field 'mydownLv'");
        target.mydownLv = finder.castView(view, R.id.mydown_lv, "field 'mydownLv'");
        view = finder.findRequiredView(source, R.id.mydown_ll_nothing, "field 'mydown_ll_nothing'");
        target.mydown_ll_nothing = finder.castView(view, R.id.mydown_ll_nothing, "field 'mydown_ll_nothing'");
    }

    @Override
    public void unbind(T target) {
        target.mydownLv = null;
        target.mydown_ll_nothing = null;
    }
}
