/*
 * Status bar helpers acting on the activity's window. One sets a color, one lets content extend
 * under a transparent bar, and one sets whether the first child of the content view fits system
 * windows. Window.setStatusBarColor needs API level 21 or higher.
 */
package com.belvoro.jfdh.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色和透明
 */
public class StatusBarUtil {

    //内容根布局是否为状态栏留出位置
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A content view must already be set; otherwise getChildAt(0) returns null.
        content.getChildAt(0).setFitsSystemWindows(fitSystemWindows);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared for the color to show, and the bar-background flag
        // must be set for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    //内容延伸到状态栏下，状态栏透明
    public static void setTranslucentStatus(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(activity, Color.TRANSPARENT);
    }
}
