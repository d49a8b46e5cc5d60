/*
 * Binds the avatar, nickname, phone and level views of a PersonInfoActivity to its fields. A click
 * on the avatar calls the activity's no-argument onViewClicked(), since the avatar is the only
 * click target. unbind nulls the four fields.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.view.CircleImageView1;

public class PersonInfoActivity$$ViewBinder<T extends com.belvoro.jfdh.ui.mine.activity.PersonInfoActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.info_iv_head, "field 'infoIvHead' and method 'onViewClicked'");
    target.infoIvHead = finder.castView(view, R.id.info_iv_head, "field 'infoIvHead'");
    // The debouncing listener filters a second tap that arrives before the first is released, so
    // one quick double tap does not start two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.info_et_nickname, "field 'infoEtNickname'");
    target.infoEtNickname = finder.castView(view, R.id.info_et_nickname, "field 'infoEtNickname'");
    view = finder.findRequiredView(source, R.id.info_tv_phone, "field 'infoTvPhone'");
    target.infoTvPhone = finder.castView(view, R.id.info_tv_phone, "field 'infoTvPhone'");
    view = finder.findRequiredView(source, R.id.info_tv_dengji, "field 'infoTvDengji'");
    target.infoTvDengji = finder.castView(view, R.id.info_tv_dengji, "field 'infoTvDengji'");
  }

  @Override public void unbind(T target) {
    target.infoIvHead = null;
    target.infoEtNickname = null;
    target.infoTvPhone = null;
    target.infoTvDengji = null;
  }
}
