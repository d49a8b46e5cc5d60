/*
 * Binds the withdrawal form's three inputs, its balance and note text views and its submit button
 * to TiXianActivtity's fields. Each lookup throws an error quoting the field name if the id is
 * absent. Clicks on the submit button reach onViewClicked through ButterKnife's debouncing
 * listener, which drops rapid repeat clicks. unbind nulls the six fields.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.jfdh.R;

public class TiXianActivtity$$ViewBinder<T extends TiXianActivtity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tixianEtMoney = finder.castView((View) finder.findRequiredView(source, R.id.tixian_et_money, "field 'tixianEtMoney'"), R.id.tixian_et_money, "field 'tixianEtMoney'");
        target.tixianTvYue = finder.castView((View) finder.findRequiredView(source, R.id.tixian_tv_yue, "field 'tixianTvYue'"), R.id.tixian_tv_yue, "field 'tixianTvYue'");
        target.tixianTvShuoming = finder.castView((View) finder.findRequiredView(source, R.id.tixian_tv_shuoming, "field 'tixianTvShuoming'"), R.id.tixian_tv_shuoming, "field 'tixianTvShuoming'");
        target.tixianEtZfb = finder.castView((View) finder.findRequiredView(source, R.id.tixian_et_zfb, "field 'tixianEtZfb'"), R.id.tixian_et_zfb, "field 'tixianEtZfb'");
        target.tixianEtName = finder.castView((View) finder.findRequiredView(source, R.id.tixian_et_name, "field 'tixianEtName'"), R.id.tixian_et_name, "field 'tixianEtName'");
        // The submit view is looked up once and used both for the field cast and for the click
        // listener. Its description names both bindings, so a missing id reports the field and the
        // method together.
        View view = (View) finder.findRequiredView(source, R.id.tixian_btn_submit, "field 'tixianBtnSubmit' and method 'onViewClicked'");
        target.tixianBtnSubmit = finder.castView(view, R.id.tixian_btn_submit, "field 'tixianBtnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {

        target.tixianEtMoney = null;
        target.tixianTvYue = null;
        target.tixianTvShuoming = null;
        target.tixianEtZfb = null;
        target.tixianEtName = null;
        target.tixianBtnSubmit = null;
    }
}
