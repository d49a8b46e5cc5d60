// Stand-in for LuckSiege PictureSelector's PictureFileUtils (com.luck.picture.lib.tools): the compressed copies' folder.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {
    public static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), "picture_compress");
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
