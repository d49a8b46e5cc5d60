/*
 * A plain WebView subclass with only the layout-inflation constructor; it adds no behaviour of its
 * own.
 */
package com.belvoro.jfdh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 嵌在滚动布局里的 WebView
 */
public class NestingWebview extends WebView {

    public NestingWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
