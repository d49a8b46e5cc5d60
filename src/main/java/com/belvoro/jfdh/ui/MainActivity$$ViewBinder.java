/*
 * Wires MainActivity's layout into its fields and its click handler. bind looks up each required
 * view by id in the source, casts it to the field's type and stores it on the target. It then
 * gives each of the four tab containers its own debouncing click listener, and every listener
 * forwards to the same onViewClicked method, which tells the tabs apart by view id. unbind clears
 * only the view fields; the click listeners stay on the views.
 */
package com.belvoro.jfdh.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.jfdh.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field or method, so a missing view can be reported by what needed
    // it.
    view = finder.findRequiredView(source, R.id.main_fl_content, "field 'mainFlContent'");
    target.mainFlContent = finder.castView(view, R.id.main_fl_content, "field 'mainFlContent'");
    view = finder.findRequiredView(source, R.id.main_iv_1, "field 'mainIv1'");
    target.mainIv1 = finder.castView(view, R.id.main_iv_1, "field 'mainIv1'");
    view = finder.findRequiredView(source, R.id.main_tv_1, "field 'mainTv1'");
    target.mainTv1 = finder.castView(view, R.id.main_tv_1, "field 'mainTv1'");
    view = finder.findRequiredView(source, R.id.main_iv_2, "field 'mainIv2'");
    target.mainIv2 = finder.castView(view, R.id.main_iv_2, "field 'mainIv2'");
    view = finder.findRequiredView(source, R.id.main_tv_2, "field 'mainTv2'");
    target.mainTv2 = finder.castView(view, R.id.main_tv_2, "field 'mainTv2'");
    view = finder.findRequiredView(source, R.id.main_iv_3, "field 'mainIv3'");
    target.mainIv3 = finder.castView(view, R.id.main_iv_3, "field 'mainIv3'");
    view = finder.findRequiredView(source, R.id.main_tv_3, "field 'mainTv3'");
    target.mainTv3 = finder.castView(view, R.id.main_tv_3, "field 'mainTv3'");
    view = finder.findRequiredView(source, R.id.main_iv_4, "field 'mainIv4'");
    target.mainIv4 = finder.castView(view, R.id.main_iv_4, "field 'mainIv4'");
    view = finder.findRequiredView(source, R.id.main_tv_4, "field 'mainTv4'");
    target.mainTv4 = finder.castView(view, R.id.main_tv_4, "field 'mainTv4'");
    // The four tab containers are looked up only to attach listeners and are not stored on the
    // target.
    view = finder.findRequiredView(source, R.id.main_ll_1, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_ll_2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_ll_3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_ll_4, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the nine view fields so the target stops holding views after unbinding; the listeners
   * set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.mainFlContent = null;
    target.mainIv1 = null;
    target.mainTv1 = null;
    target.mainIv2 = null;
    target.mainTv2 = null;
    target.mainIv3 = null;
    target.mainTv3 = null;
    target.mainIv4 = null;
    target.mainTv4 = null;
  }
}
