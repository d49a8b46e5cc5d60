/*
 * Keeps one lazily created instance that shows short toasts through the application context of the
 * last non-null context given to getInstance. Until such a context has been given, showMessage
 * drops every message.
 */
package com.belvoro.jfdh.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static ToastUtils instance;
    private Context context;

    //context 可为 null，此时沿用上次的 context
    public static ToastUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtils();
        }
        if (context != null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public void showMessage(String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
