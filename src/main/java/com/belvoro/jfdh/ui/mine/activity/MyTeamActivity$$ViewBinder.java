/*
 * Connects MyTeamActivity's two view fields to the views with ids mydown_lv and mydown_ll_nothing
 * in the bound source, and clears them again on unbind.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.jfdh.R;

public class MyTeamActivity$$ViewBinder<T extends MyTeamActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, and castView
        // converts the found view to the field's declared type.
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
