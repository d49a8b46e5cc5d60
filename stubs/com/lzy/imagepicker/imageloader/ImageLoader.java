// Stand-in for jeasonlzy ImagePicker's ImageLoader (com.lzy.imagepicker.imageloader): how the picker screens show an image file.
package com.lzy.imagepicker.imageloader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView);
}
