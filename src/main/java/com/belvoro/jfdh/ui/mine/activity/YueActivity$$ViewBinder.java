/*
 * Binds YueActivity's title bar, amount text views and row layouts to their layout ids, and routes
 * clicks on seven views to the activity's single onViewClicked method. Each view is looked up as
 * required, cast to the field's type and stored in the target. Clickable views get a debouncing
 * listener that forwards the clicked view itself, so onViewClicked tells them apart by id. unbind
 * clears the seventeen stored fields.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.jfdh.R;

public class YueActivity$$ViewBinder<T extends YueActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each value is used straight away by
        // castView or setOnClickListener before the next lookup overwrites it.
        View view;
        // The quoted description is only used in the error raised when the id is missing from the
        // inflated layout.
        view = finder.findRequiredView(source, R.id.yue_rl_title, "field 'yueRlTitle'");
        target.yueRlTitle = finder.castView(view, R.id.yue_rl_title, "field 'yueRlTitle'");
        view = finder.findRequiredView(source, R.id.yue_tv_total, "field 'yueTvTotal'");
        target.yueTvTotal = finder.castView(view, R.id.yue_tv_total, "field 'yueTvTotal'");
        view = finder.findRequiredView(source, R.id.yue_tv_shenhezhong, "field 'yueTvShenhezhong'");
        target.yueTvShenhezhong = finder.castView(view, R.id.yue_tv_shenhezhong, "field 'yueTvShenhezhong'");
        // This row is both stored and clickable, so its lookup description names the field and the
        // handler method.
        view = finder.findRequiredView(source, R.id.yue_ll_shenhezhong, "field 'yueLlShenhezhong' and method 'onViewClicked'");
        target.yueLlShenhezhong = finder.castView(view, R.id.yue_ll_shenhezhong, "field 'yueLlShenhezhong'");
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap triggers
        // the handler once; target is declared final so this inner class can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // onViewClicked switches on the clicked view's id and has no case for this row, so
                // a click here passes through its switch without an action.
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.yue_tv_leijitixian, "field 'yueTvLeijitixian'");
        target.yueTvLeijitixian = finder.castView(view, R.id.yue_tv_leijitixian, "field 'yueTvLeijitixian'");
        view = finder.findRequiredView(source, R.id.yue_ll_leijitixian, "field 'yueLlLeijitixian' and method 'onViewClicked'");
        target.yueLlLeijitixian = finder.castView(view, R.id.yue_ll_leijitixian, "field 'yueLlLeijitixian'");
        // For this id onViewClicked opens the withdrawal detail list.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.yue_tv_zsy, "field 'yueTvZsy'");
        target.yueTvZsy = finder.castView(view, R.id.yue_tv_zsy, "field 'yueTvZsy'");
        view = finder.findRequiredView(source, R.id.yue_ll_zsy, "field 'yueLlZsy' and method 'onViewClicked'");
        target.yueLlZsy = finder.castView(view, R.id.yue_ll_zsy, "field 'yueLlZsy'");
        // For this id onViewClicked opens the income detail list.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.yue_tv_ljsy, "field 'yueTvLjsy'");
        target.yueTvLjsy = finder.castView(view, R.id.yue_tv_ljsy, "field 'yueTvLjsy'");
        view = finder.findRequiredView(source, R.id.yue_ll_ljsy, "field 'yueLlLjsy' and method 'onViewClicked'");
        target.yueLlLjsy = finder.castView(view, R.id.yue_ll_ljsy, "field 'yueLlLjsy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.yue_tv_ljdhsy, "field 'yueTvLjdhsy'");
        target.yueTvLjdhsy = finder.castView(view, R.id.yue_tv_ljdhsy, "field 'yueTvLjdhsy'");
        view = finder.findRequiredView(source, R.id.yue_ll_ljdhsy, "field 'yueLlLjdhsy' and method 'onViewClicked'");
        target.yueLlLjdhsy = finder.castView(view, R.id.yue_ll_ljdhsy, "field 'yueLlLjdhsy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The team views bound from here on get no listener from the binder; YueActivity attaches
        // listeners to the two team rows at run time depending on partner status.
        view = finder.findRequiredView(source, R.id.yue_tv_ljdhjf, "field 'yueTvLjdhjf'");
        target.yueTvLjdhjf = finder.castView(view, R.id.yue_tv_ljdhjf, "field 'yueTvLjdhjf'");
        view = finder.findRequiredView(source, R.id.yue_td_tv_ljdhjf, "field 'yueTdTvLjdhjf'");
        target.yueTdTvLjdhjf = finder.castView(view, R.id.yue_td_tv_ljdhjf, "field 'yueTdTvLjdhjf'");
        view = finder.findRequiredView(source, R.id.yue_ll_td_ljdhjf, "field 'yueLlTdLjdhjf'");
        target.yueLlTdLjdhjf = finder.castView(view, R.id.yue_ll_td_ljdhjf, "field 'yueLlTdLjdhjf'");
        view = finder.findRequiredView(source, R.id.yue_tv_td_jl, "field 'yueTvTdJl'");
        target.yueTvTdJl = finder.castView(view, R.id.yue_tv_td_jl, "field 'yueTvTdJl'");
        view = finder.findRequiredView(source, R.id.yue_ll_td_jl, "field 'yueLlTdJl'");
        target.yueLlTdJl = finder.castView(view, R.id.yue_ll_td_jl, "field 'yueLlTdJl'");
        // The back button and withdraw text are only clickable, not stored, so they have no field
        // in the target and unbind does not touch them.
        view = finder.findRequiredView(source, R.id.yue_ibtn_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // For this id onViewClicked starts the withdraw screen and passes the balance text
        // currently shown.
        view = finder.findRequiredView(source, R.id.yue_tv_tixian, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the stored fields are cleared; the click listeners set during bind remain on their
        // views.
        target.yueRlTitle = null;
        target.yueTvTotal = null;
        target.yueTvShenhezhong = null;
        target.yueLlShenhezhong = null;
        target.yueTvLeijitixian = null;
        target.yueLlLeijitixian = null;
        target.yueTvZsy = null;
        target.yueLlZsy = null;
        target.yueTvLjsy = null;
        target.yueLlLjsy = null;
        target.yueTvLjdhsy = null;
        target.yueLlLjdhsy = null;
        target.yueTvLjdhjf = null;
        target.yueTdTvLjdhjf = null;
        target.yueLlTdLjdhjf = null;
        target.yueTvTdJl = null;
        target.yueLlTdJl = null;
    }
}
