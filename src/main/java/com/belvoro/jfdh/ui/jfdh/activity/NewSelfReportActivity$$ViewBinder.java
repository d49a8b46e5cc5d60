/*
 * Connects the report screen's layout to its activity: bind fills the grid and two text-field
 * fields from the inflated views and sends submit-button taps to onViewClicked, and unbind clears
 * those fields again. ButterKnife.bind and ButterKnife.unbind in the activity drive these two
 * calls.
 */
package com.belvoro.jfdh.ui.jfdh.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.view.NestingGridView;

public class NewSelfReportActivity$$ViewBinder<T extends NewSelfReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that error; castView then checks the view's type before assignment.
    view = (View) finder.findRequiredView(source, R.id.newselfreport_gv, "field 'newselfreportGv'");
    target.newselfreportGv = (NestingGridView) finder.castView(view, R.id.newselfreport_gv, "field 'newselfreportGv'");
    view = (View) finder.findRequiredView(source, R.id.newselfreport_et_code, "field 'newselfreportEtCode'");
    target.newselfreportEtCode = (EditText) finder.castView(view, R.id.newselfreport_et_code, "field 'newselfreportEtCode'");
    view = (View) finder.findRequiredView(source, R.id.newselfreport_et_remark, "field 'newselfreportEtRemark'");
    target.newselfreportEtRemark = (EditText) finder.castView(view, R.id.newselfreport_et_remark, "field 'newselfreportEtRemark'");
    view = (View) finder.findRequiredView(source, R.id.newselfreport_btn_sure, "method 'onViewClicked'");
    // The debouncing listener ignores repeated taps that arrive before the first one is handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three fields are cleared; the click listener stays attached to the button view.
    target.newselfreportGv = null;
    target.newselfreportEtCode = null;
    target.newselfreportEtRemark = null;
  }
}
