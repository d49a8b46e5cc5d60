// Stand-in for autolayout's AutoUtils (com.zhy.autolayout.utils): scales a view's sizes, margins, paddings and
// text size from the design size in dp (manifest meta-data design_width/design_height) to the screen's size in dp,
// since the layouts are written in dp and sp.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils {
    // Tag key marking a view as already scaled (any key outside the framework's ids is accepted).
    private static final int TAG_SCALED = 0x7fff0001;
    private static int designWidth;
    private static int designHeight;

    public static void autoSize(View view) {
        if (view.getTag(TAG_SCALED) != null) {
            return;
        }
        view.setTag(TAG_SCALED, Boolean.TRUE);
        readDesignSize(view.getContext());
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        float sx = dm.widthPixels / dm.density / designWidth;
        float sy = dm.heightPixels / dm.density / designHeight;

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = Math.round(lp.width * sx);
            }
            if (lp.height > 0) {
                lp.height = Math.round(lp.height * sy);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.leftMargin = Math.round(mlp.leftMargin * sx);
                mlp.rightMargin = Math.round(mlp.rightMargin * sx);
                mlp.topMargin = Math.round(mlp.topMargin * sy);
                mlp.bottomMargin = Math.round(mlp.bottomMargin * sy);
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * sx), Math.round(view.getPaddingTop() * sy),
                Math.round(view.getPaddingRight() * sx), Math.round(view.getPaddingBottom() * sy));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * sx);
        }
    }

    private static void readDesignSize(Context context) {
        if (designWidth != 0) {
            return;
        }
        Bundle meta = null;
        try {
            meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        designWidth = meta == null ? 360 : meta.getInt("design_width", 360);
        designHeight = meta == null ? 640 : meta.getInt("design_height", 640);
    }
}
