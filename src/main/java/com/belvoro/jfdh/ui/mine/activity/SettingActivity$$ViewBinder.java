/*
 * Binds the change-password and logout text views of a SettingActivity and sends clicks on both to
 * its onViewClicked(View), which branches on the view id. unbind clears the two fields but leaves
 * the listeners in place.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.jfdh.R;

public class SettingActivity$$ViewBinder<T extends com.belvoro.jfdh.ui.mine.activity.SettingActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setting_tv_change_pwd, "field 'settingTvChangePwd' and method 'onViewClicked'");
    target.settingTvChangePwd = finder.castView(view, R.id.setting_tv_change_pwd, "field 'settingTvChangePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The debouncing listener filters a tap that arrives before the previous click is released, so
    // one quick double tap on logout does not send two logout requests.
    view = finder.findRequiredView(source, R.id.setting_tv_logout, "field 'settingTvLogout' and method 'onViewClicked'");
    target.settingTvLogout = finder.castView(view, R.id.setting_tv_logout, "field 'settingTvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.settingTvChangePwd = null;
    target.settingTvLogout = null;
  }
}
