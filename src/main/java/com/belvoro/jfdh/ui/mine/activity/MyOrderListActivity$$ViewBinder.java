/*
 * Connects MyOrderListActivity's pager, three tab labels and three underline views to their layout
 * ids when ButterKnife binds the activity, and routes clicks on the three tab rows to
 * onViewClicked. unbind clears the seven field references, while the click listeners stay attached
 * to their views.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.jfdh.R;

public class MyOrderListActivity$$ViewBinder<T extends MyOrderListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_order_vp, "field 'my_orderVp'");
        target.my_orderVp = finder.castView(view, R.id.my_order_vp, "field 'my_orderVp'");
        view = finder.findRequiredView(source, R.id.my_order_tv1, "field 'my_orderTv1'");
        target.my_orderTv1 = finder.castView(view, R.id.my_order_tv1, "field 'my_orderTv1'");
        view = finder.findRequiredView(source, R.id.my_order_line1, "field 'my_orderLine1'");
        // The underline fields are declared as plain View, so the found view is stored without
        // castView.
        target.my_orderLine1 = view;
        view = finder.findRequiredView(source, R.id.my_order_tv2, "field 'my_orderTv2'");
        target.my_orderTv2 = finder.castView(view, R.id.my_order_tv2, "field 'my_orderTv2'");
        view = finder.findRequiredView(source, R.id.my_order_line2, "field 'my_orderLine2'");
        target.my_orderLine2 = view;
        view = finder.findRequiredView(source, R.id.my_order_tv3, "field 'my_orderTv3'");
        target.my_orderTv3 = finder.castView(view, R.id.my_order_tv3, "field 'my_orderTv3'");
        view = finder.findRequiredView(source, R.id.my_order_line3, "field 'my_orderLine3'");
        target.my_orderLine3 = view;
        // The three tab rows share one handler, which tells them apart by view id.
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // finished handling the previous one.
        view = finder.findRequiredView(source, R.id.my_order_ll1, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.my_order_ll2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.my_order_ll3, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Only the fields are reset here; the row views keep their click listeners, which still hold
     * target.
     */
    @Override
    public void unbind(T target) {
        target.my_orderVp = null;
        target.my_orderTv1 = null;
        target.my_orderLine1 = null;
        target.my_orderTv2 = null;
        target.my_orderLine2 = null;
        target.my_orderTv3 = null;
        target.my_orderLine3 = null;
    }
}
