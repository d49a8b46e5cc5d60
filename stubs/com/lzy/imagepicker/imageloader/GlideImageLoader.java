// Stand-in for jeasonlzy ImagePicker's GlideImageLoader (com.lzy.imagepicker.imageloader): loads files through Glide.
package com.lzy.imagepicker.imageloader;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView) {
        Glide.with(activity).load(new File(path)).into(imageView);
    }
}
