/*
 * Binds MyUpActivity's six view fields by id and routes clicks on the head image and the contact
 * button to the activity's onViewClicked. unbind nulls every field again, so the activity holds no
 * view references afterwards.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.jfdh.R;

public class MyUpActivity$$ViewBinder<T extends MyUpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.myup_iv_head, "field 'myupIvHead' and method 'onViewClicked'");
        target.myupIvHead = finder.castView(view, R.id.myup_iv_head, "field 'myupIvHead'");
        // The debouncing listener drops a click that follows another too quickly, so one tap
        // cannot run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.myup_tv_name, "field 'myupTvName'");
        target.myupTvName = finder.castView(view, R.id.myup_tv_name, "field 'myupTvName'");
        view = finder.findRequiredView(source, R.id.myup_tv_phone, "field 'myupTvPhone'");
        target.myupTvPhone = finder.castView(view, R.id.myup_tv_phone, "field 'myupTvPhone'");
        view = finder.findRequiredView(source, R.id.myup_tv_dengji, "field 'myupTvDengji'");
        target.myupTvDengji = finder.castView(view, R.id.myup_tv_dengji, "field 'myupTvDengji'");
        view = finder.findRequiredView(source, R.id.myup_btn_contact, "field 'myupBtnContact' and method 'onViewClicked'");
        target.myupBtnContact = finder.castView(view, R.id.myup_btn_contact, "field 'myupBtnContact'");
        // Shares onViewClicked with the head image; the handler tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The empty-state layout gets no listener; the activity only changes its visibility.
        view = finder.findRequiredView(source, R.id.myup_ll_nothing, "field 'myup_ll_nothing'");
        target.myup_ll_nothing = finder.castView(view, R.id.myup_ll_nothing, "field 'myup_ll_nothing'");
    }

    @Override
    public void unbind(T target) {
        target.myupIvHead = null;
        target.myupTvName = null;
        target.myupTvPhone = null;
        target.myupTvDengji = null;
        target.myupBtnContact = null;
        target.myup_ll_nothing = null;
    }
}
