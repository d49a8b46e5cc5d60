/*
 * Two Glide loading helpers. One loads an avatar with the launcher icon as both placeholder and
 * error image and no animation. The other takes the placeholder and error resources from the
 * caller. Both tie the load to the given context.
 */
package com.belvoro.jfdh.utils;

import android.content.Context;
import android.widget.ImageView;

import com.belvoro.jfdh.R;
import com.bumptech.glide.Glide;

public class GlideUtils {

    //头像
    public static void loadImageViewHead(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                .dontAnimate().into(imageView);
    }

    /**
     * The error image comes before the placeholder in the arguments, the reverse of the order in
     * the call chain.
     */
    public static void loadImageViewLoding(Context context, String url, ImageView imageView, int errorImage, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(errorImage).into(imageView);
    }
}
