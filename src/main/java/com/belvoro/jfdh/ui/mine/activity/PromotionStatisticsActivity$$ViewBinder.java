/*
 * Finds the four text views of a PromotionStatisticsActivity by id and stores them in its fields.
 * There are no click handlers, and unbind sets the four fields back to null. Each lookup throws at
 * bind time if its id is absent from the layout.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.jfdh.R;

public class PromotionStatisticsActivity$$ViewBinder<T extends com.belvoro.jfdh.ui.mine.activity.PromotionStatisticsActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pro_tv1, "field 'proTv1'");
    target.proTv1 = finder.castView(view, R.id.pro_tv1, "field 'proTv1'");
    view = finder.findRequiredView(source, R.id.pro_tv2, "field 'proTv2'");
    target.proTv2 = finder.castView(view, R.id.pro_tv2, "field 'proTv2'");
    view = finder.findRequiredView(source, R.id.pro_tv3, "field 'proTv3'");
    target.proTv3 = finder.castView(view, R.id.pro_tv3, "field 'proTv3'");
    view = finder.findRequiredView(source, R.id.pro_tv4, "field 'proTv4'");
    target.proTv4 = finder.castView(view, R.id.pro_tv4, "field 'proTv4'");
  }

  @Override public void unbind(T target) {
    target.proTv1 = null;
    target.proTv2 = null;
    target.proTv3 = null;
    target.proTv4 = null;
  }
}
