/*
 * Returns the screen size in pixels from the display metrics of the context's resources, as a
 * Point with the width in x and the height in y.
 */
package com.belvoro.jfdh.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class DensityUtil {

    //屏幕宽高（px）
    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }
}
