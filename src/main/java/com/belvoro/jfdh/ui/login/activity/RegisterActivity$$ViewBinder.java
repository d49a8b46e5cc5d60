/*
 * Connects the registration screen's views to a RegisterActivity. bind looks up seven views by id
 * and casts each into the target's matching field: the phone, code, password, confirmation and
 * inviter inputs, the code-request text and the agreement checkbox. Three views get debounced
 * click listeners that all forward to target.onViewClicked: the code-request text, the agreement
 * link and the register button. onViewClicked then chooses its action from the clicked view's id.
 * unbind nulls the seven fields, while the listeners stay attached to the views.
 */
package com.belvoro.jfdh.ui.login.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.jfdh.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * If any id is missing from the layout, findRequiredView fails with the quoted description,
     * which names the field or method that needed that view.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.register_et_phone, "field 'registerEtPhone'");
        target.registerEtPhone = finder.castView(view, R.id.register_et_phone, "field 'registerEtPhone'");
        view = finder.findRequiredView(source, R.id.register_et_vcode, "field 'registerEtVcode'");
        target.registerEtVcode = finder.castView(view, R.id.register_et_vcode, "field 'registerEtVcode'");
        // One lookup feeds both the registerTvGetvcode field and its click listener.
        view = finder.findRequiredView(source, R.id.register_tv_getvcode, "field 'registerTvGetvcode' and method 'onViewClicked'");
        target.registerTvGetvcode = finder.castView(view, R.id.register_tv_getvcode, "field 'registerTvGetvcode'");
        // DebouncingOnClickListener ignores a click that arrives before its previous click has
        // been re-enabled on the main thread. Two taps in the same frame therefore reach
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View clicked
          ) {
            target.onViewClicked(clicked);
          }
        });
        view = finder.findRequiredView(source, R.id.register_et_pwd, "field 'registerEtPwd'");
        target.registerEtPwd = finder.castView(view, R.id.register_et_pwd, "field 'registerEtPwd'");
        view = finder.findRequiredView(source, R.id.register_et_confirm, "field 'registerEtConfirm'");
        target.registerEtConfirm = finder.castView(view, R.id.register_et_confirm, "field 'registerEtConfirm'");
        view = finder.findRequiredView(source, R.id.register_et_inviter, "field 'registerEtInviter'");
        target.registerEtInviter = finder.castView(view, R.id.register_et_inviter, "field 'registerEtInviter'");
        view = finder.findRequiredView(source, R.id.register_cb, "field 'registerCb'");
        target.registerCb = finder.castView(view, R.id.register_cb, "field 'registerCb'");
        // The agreement link and the register button are listener-only and have no fields, which
        // is why unbind lists just seven.
        view = finder.findRequiredView(source, R.id.register_tv_xieyi, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View clicked
          ) {
            target.onViewClicked(clicked);
          }
        });
        view = finder.findRequiredView(source, R.id.register_btn_register, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View clicked
          ) {
            target.onViewClicked(clicked);
          }
        });
      }

  @Override public void unbind(T target) {
    target.registerEtPhone = null;
    target.registerEtVcode = null;
    target.registerTvGetvcode = null;
    target.registerEtPwd = null;
    target.registerEtConfirm = null;
    target.registerEtInviter = null;
    target.registerCb = null;
  }
}
