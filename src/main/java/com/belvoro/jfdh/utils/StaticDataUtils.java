/*
 * Directory for saved pictures under the external storage root, built once when the class loads.
 */
package com.belvoro.jfdh.utils;

import android.os.Environment;

public class StaticDataUtils {
    //图片保存目录
    public static String picFilePath = Environment.getExternalStorageDirectory().getPath() + "/jfdh/pic/";
}
