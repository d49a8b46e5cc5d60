/*
 * A dialog without a title that shows the given layout. With isBottom set, its window sits at the
 * bottom of the screen and spans the full width, while the height still wraps the content.
 */
package com.belvoro.jfdh.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义布局的对话框；isBottom 为 true 时贴底、占满宽度
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int layoutId) {
        this(context, layoutId, false);
    }

    public CustomDialog(Context context, int layoutId, boolean isBottom) {
        super(context);
        // This must come before setContentView, because window features can't be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        if (isBottom) {
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
