/*
 * Connects the activity's image grid, product label and two text inputs to their layout views, and
 * routes clicks on the product row and the confirm button to one shared handler on the activity.
 * bind must run before the activity touches these fields, and unbind clears them again.
 */
package com.belvoro.jfdh.ui.jfdh.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.view.NestingGridView;

public class SelfReportActivity$$ViewBinder<T extends SelfReportActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {


      View view;
      // findRequiredView throws rather than returning null when the id is missing from the layout.
      // The quoted text names the field in that error.
      view = finder.findRequiredView(source, R.id.selfreport_gv, "field 'selfreportGv'");
    target.selfreportGv = finder.castView(view, R.id.selfreport_gv, "field 'selfreportGv'");


      view = finder.findRequiredView(source, R.id.selfreport_tv_goods, "field 'selfreportTvGoods'");
    target.selfreportTvGoods = finder.castView(view, R.id.selfreport_tv_goods, "field 'selfreportTvGoods'");


      view = finder.findRequiredView(source, R.id.selfreport_et_code, "field 'selfreportEtCode'");
    target.selfreportEtCode = finder.castView(view, R.id.selfreport_et_code, "field 'selfreportEtCode'");


      view = finder.findRequiredView(source, R.id.selfreport_et_remark, "field 'selfreportEtRemark'");
    target.selfreportEtRemark = finder.castView(view, R.id.selfreport_et_remark, "field 'selfreportEtRemark'");


      ((View)finder.findRequiredView(source, R.id.selfreport_ll_goods, "method 'onViewClicked'"))
          .setOnClickListener(new DebouncingOnClickListener() {
        // The debouncing listener drops rapid repeat taps before they reach the activity.
        @Override public void doClick(View clickedView) {

          target.onViewClicked(clickedView);
        }
      });



      ((View)finder.findRequiredView(source, R.id.selfreport_btn_sure, "method 'onViewClicked'"))
          .setOnClickListener(new DebouncingOnClickListener() {
        // Both clickable views go to the same onViewClicked, which tells them apart by view id.
        @Override public void doClick(View clickedView) {

          target.onViewClicked(clickedView);
        }
      });

  }

  /**
   * Only the four view fields are cleared here. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.selfreportGv = null;
    target.selfreportTvGoods = null;
    target.selfreportEtCode = null;
    target.selfreportEtRemark = null;
  }
}
