/*
 * Builds in code a dialog without a title, with a centred message above two equal-width buttons:
 * 取消 and a confirm button whose label the caller gives. Cancel only dismisses. The confirm button
 * has no handler, so callers get it from getTvOk, attach their own click listener, and show the
 * dialog through getDialog.
 */
package com.belvoro.jfdh.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示框：消息 + 取消 / 确定（确定的点击由调用方设置）
 */
public class DialogCommon {
    private Dialog dialog;
    private TextView tvOk;

    public DialogCommon(Context context, String message, String okText) {
        // 16 dp in pixels, truncated: at density 1.5 this is 24. The message gets twice that above
        // and below.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView tvMessage = new TextView(context);
        tvMessage.setText(message);
        tvMessage.setTextColor(0xFF333333);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setPadding(pad, pad * 2, pad, pad * 2);
        root.addView(tvMessage);
        LinearLayout buttons = new LinearLayout(context);
        TextView tvCancel = button(context, "取消", 0xFF666666, pad);
        tvOk = button(context, okText, 0xFF5C7DFF, pad);
        // Width 0 with weight 1 on both buttons splits the row in half, whatever their texts.
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(tvOk, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        dialog = new Dialog(context);
        // Requested before setContentView, since the window rejects feature requests after content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Styling shared by both buttons: centred, coloured text with the same padding on all four
     * sides.
     */
    private static TextView button(Context context, String text, int color, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public TextView getTvOk() {
        return tvOk;
    }
}
