/*
 * Binds the activity's required web view field to the view with id commen_wv_wv when bind runs,
 * failing if that view is absent, and sets the field back to null on unbind.
 */
package com.belvoro.jfdh.commom;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.belvoro.jfdh.R;

public class CommenWebviewActivity$$ViewBinder<T extends CommenWebviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commen_wv_wv, "field 'commenWvWv'");
    target.commenWvWv = finder.castView(view, R.id.commen_wv_wv, "field 'commenWvWv'");
  }

  /**
   * Clearing the field lets the activity drop its view reference once unbound.
   */
  @Override public void unbind(T target) {
    target.commenWvWv = null;
  }
}
