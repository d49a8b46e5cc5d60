/*
 * Lets content draw under a colored status bar and pushes a chosen view down by the status bar
 * height, only once. The view's tag records that the margin was added, so repeat calls do not
 * stack it. The fragment variant also stops the content root from reserving room for the status
 * bar.
 */
package com.belvoro.jfdh.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 透明状态栏，标题栏下移一个状态栏高度（上边距，只加一次）
 */
public class MyStatusBarUtil {

    public static void setTranslucentForImageView(Activity activity, View needOffsetView, int color) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        StatusBarUtil.setStatusBarColor(activity, color);
        // Example: with a 63 px status bar and a 20 px top margin, the first call gives 83 px and
        // later calls leave it at 83. Any tag already set on the view elsewhere also skips the
        // offset.
        if (needOffsetView.getTag() == null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = activity.getResources().getDimensionPixelSize(id);
            // The view's parent must supply MarginLayoutParams, otherwise this cast throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            lp.topMargin += height;
            needOffsetView.setLayoutParams(lp);
            needOffsetView.setTag(true);
        }
    }

    //Fragment 所在页面：根布局不再为状态栏留位置
    public static void setTranslucentForImageViewInFragment(Activity activity, View needOffsetView, int color) {
        setTranslucentForImageView(activity, needOffsetView, color);
        // The chosen view now carries the offset itself, so the root stops fitting system windows
        // to keep the status bar height from applying twice.
        StatusBarUtil.setRootViewFitsSystemWindows(activity, false);
    }
}
