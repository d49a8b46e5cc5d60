/*
 * Binds SplashActivity's single image: bind finds the required view spalsh_iv in the source and
 * stores it, cast, on the target, and unbind clears that field.
 */
package com.belvoro.jfdh.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belvoro.jfdh.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spalsh_iv, "field 'spalshIv'");
    target.spalshIv = finder.castView(view, R.id.spalsh_iv, "field 'spalshIv'");
  }

  @Override public void unbind(T target) {
    target.spalshIv = null;
  }
}
