/*
 * Connects a MyFragment instance to the views of its inflated layout. bind looks up each view by
 * resource id and stores it in the matching field of the target. For the clickable views it also
 * installs a listener that forwards to the target's single onViewClicked handler. The field and id
 * pairs mirror the @Bind and @OnClick annotations on MyFragment, so adding or removing one there
 * needs the same change here. bind must run before any field is read, and unbind clears the fields
 * again when the fragment's view is destroyed.
 */
package com.belvoro.jfdh.ui.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.jfdh.R;

/**
 * Generic over T so bind and unbind accept a MyFragment or a subclass of it; only members declared
 * on MyFragment are touched.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup that also needs a listener, so the found view is both cast into its
    // field and given the click handler without a second search.
    View view;
    // findRequiredView throws an exception carrying this description string when the id is not
    // found in source, so a layout missing any of these ids stops binding here instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.my_tv_setting, "field 'myTvSetting' and method 'onViewClicked'");
    // castView converts the found View to the field's declared type and reports the same field
    // description if the layout element has an incompatible type.
    target.myTvSetting = finder.castView(view, R.id.my_tv_setting, "field 'myTvSetting'");
    // Each clickable view gets its own DebouncingOnClickListener, which ignores a click that
    // arrives before clicks are re-enabled on the main thread, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method with the clicked view, and the target tells the
        // cases apart by view id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_tv_funds_detail, "field 'myTvFundsDetail' and method 'onViewClicked'");
    target.myTvFundsDetail = finder.castView(view, R.id.my_tv_funds_detail, "field 'myTvFundsDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll container and title bar are bound without a listener; the fragment changes the
    // title colour from the scroll position, not from clicks.
    target.my_ll_sv = finder.castView(finder.findRequiredView(source, R.id.my_ll_sv, "field 'my_ll_sv'"), R.id.my_ll_sv, "field 'my_ll_sv'");
    target.my_ll_title = finder.castView(finder.findRequiredView(source, R.id.my_ll_title, "field 'my_ll_title'"), R.id.my_ll_title, "field 'my_ll_title'");
    view = finder.findRequiredView(source, R.id.my_iv_head, "field 'myIvHead' and method 'onViewClicked'");
    target.myIvHead = finder.castView(view, R.id.my_iv_head, "field 'myIvHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Name and phone labels are display-only fields that the fragment fills from the profile
    // response.
    target.myTvName = finder.castView(finder.findRequiredView(source, R.id.my_tv_name, "field 'myTvName'"), R.id.my_tv_name, "field 'myTvName'");
    target.myTvPhone = finder.castView(finder.findRequiredView(source, R.id.my_tv_phone, "field 'myTvPhone'"), R.id.my_tv_phone, "field 'myTvPhone'");
    view = finder.findRequiredView(source, R.id.my_ll_info, "field 'myLlInfo' and method 'onViewClicked'");
    target.myLlInfo = finder.castView(view, R.id.my_ll_info, "field 'myLlInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myTvYue = finder.castView(finder.findRequiredView(source, R.id.my_tv_yue, "field 'myTvYue'"), R.id.my_tv_yue, "field 'myTvYue'");
    // For balance and points, the label fields hold values from the profile, while the surrounding
    // layouts are the clickable targets.
    view = finder.findRequiredView(source, R.id.my_ll_yue, "field 'myLlYue' and method 'onViewClicked'");
    target.myLlYue = finder.castView(view, R.id.my_ll_yue, "field 'myLlYue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myTvJifen = finder.castView(finder.findRequiredView(source, R.id.my_tv_jifen, "field 'myTvJifen'"), R.id.my_tv_jifen, "field 'myTvJifen'");
    view = finder.findRequiredView(source, R.id.my_ll_jifen, "field 'myLlJifen' and method 'onViewClicked'");
    target.myLlJifen = finder.castView(view, R.id.my_ll_jifen, "field 'myLlJifen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_tv_order1, "field 'myTvOrder1' and method 'onViewClicked'");
    target.myTvOrder1 = finder.castView(view, R.id.my_tv_order1, "field 'myTvOrder1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_tv_order2, "field 'myTvOrder2' and method 'onViewClicked'");
    target.myTvOrder2 = finder.castView(view, R.id.my_tv_order2, "field 'myTvOrder2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_tv_order3, "field 'myTvOrder3' and method 'onViewClicked'");
    target.myTvOrder3 = finder.castView(view, R.id.my_tv_order3, "field 'myTvOrder3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_ll_jsdl, "field 'myLlJsdl' and method 'onViewClicked'");
    target.myLlJsdl = finder.castView(view, R.id.my_ll_jsdl, "field 'myLlJsdl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_ll_jshhr, "field 'myLlJshhr' and method 'onViewClicked'");
    target.myLlJshhr = finder.castView(view, R.id.my_ll_jshhr, "field 'myLlJshhr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_ll_wdxj, "field 'myLlWdxj' and method 'onViewClicked'");
    target.myLlWdxj = finder.castView(view, R.id.my_ll_wdxj, "field 'myLlWdxj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_ll_wdsj, "field 'myLlWdsj' and method 'onViewClicked'");
    target.myLlWdsj = finder.castView(view, R.id.my_ll_wdsj, "field 'myLlWdsj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two rows get fields but no listener; the fragment only toggles their visibility from
    // the member grade and partner flag.
    target.myLlHuiyuan = finder.castView(finder.findRequiredView(source, R.id.my_ll_huiyuan, "field 'myLlHuiyuan'"), R.id.my_ll_huiyuan, "field 'myLlHuiyuan'");
    view = finder.findRequiredView(source, R.id.my_ll_wdtd, "field 'myLlWdtd' and method 'onViewClicked'");
    target.myLlWdtd = finder.castView(view, R.id.my_ll_wdtd, "field 'myLlWdtd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_ll_tjcsjl, "field 'myLlTjcsjl' and method 'onViewClicked'");
    target.myLlTjcsjl = finder.castView(view, R.id.my_ll_tjcsjl, "field 'myLlTjcsjl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myLlCsjl = finder.castView(finder.findRequiredView(source, R.id.my_ll_csjl, "field 'myLlCsjl'"), R.id.my_ll_csjl, "field 'myLlCsjl'");
    view = finder.findRequiredView(source, R.id.my_ll_tgtj, "field 'myLlTgtj' and method 'onViewClicked'");
    target.myLlTgtj = finder.castView(view, R.id.my_ll_tgtj, "field 'myLlTgtj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_ll_gzgzh, "field 'myLlGzgzh' and method 'onViewClicked'");
    target.myLlGzgzh = finder.castView(view, R.id.my_ll_gzgzh, "field 'myLlGzgzh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_ll_appxz, "field 'myLlAppxz' and method 'onViewClicked'");
    target.myLlAppxz = finder.castView(view, R.id.my_ll_appxz, "field 'myLlAppxz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This row is wired to the click handler only and has no field, so unbind has nothing to clear
    // for it; its lookup is still required and fails the same way if the id is absent.
    view = finder.findRequiredView(source, R.id.my_ll_mytjcsjl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.myTvSetting = null;
    target.myTvFundsDetail = null;
    target.my_ll_sv = null;
    target.my_ll_title = null;
    target.myIvHead = null;
    target.myTvName = null;
    target.myTvPhone = null;
    target.myLlInfo = null;
    target.myTvYue = null;
    target.myLlYue = null;
    target.myTvJifen = null;
    target.myLlJifen = null;
    target.myTvOrder1 = null;
    target.myTvOrder2 = null;
    target.myTvOrder3 = null;
    target.myLlJsdl = null;
    target.myLlJshhr = null;
    target.myLlWdxj = null;
    target.myLlWdsj = null;
    target.myLlHuiyuan = null;
    target.myLlWdtd = null;
    target.myLlTjcsjl = null;
    target.myLlCsjl = null;
    target.myLlTgtj = null;
    target.myLlGzgzh = null;
    target.myLlAppxz = null;
  }
}
