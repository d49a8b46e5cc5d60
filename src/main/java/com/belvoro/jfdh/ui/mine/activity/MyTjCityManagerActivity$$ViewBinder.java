/*
 * Binds MyTjCityManagerActivity's list and empty-state view fields to ids mydown_lv and
 * mydown_ll_nothing, and unbind sets both fields back to null.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.jfdh.R;

public class MyTjCityManagerActivity$$ViewBinder<T extends MyTjCityManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mydown_lv, "field 'mydownLv'");
        target.mydownLv = finder.castView(view, R.id.mydown_lv, "field 'mydownLv'");
        view = finder.findRequiredView(source, R.id.mydown_ll_nothing, "field 'mydownLlNothing'");
        target.mydownLlNothing = finder.castView(view, R.id.mydown_ll_nothing, "field 'mydownLlNothing'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the references to the views once the activity unbinds in
        // onDestroy.
        target.mydownLv = null;
        target.mydownLlNothing = null;
    }
}
