/*
 * Shrinks an image by decoding it at a power-of-two sample size, so the longer side is at most
 * 1280 pixels. The result is written as an 80-quality JPEG named compress_<name>.jpg in the app
 * cache directory. If decoding or writing fails, the original file is returned instead of a new
 * one.
 */
package com.belvoro.jfdh.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belvoro.jfdh.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：缩小后存为缓存目录里的 JPEG
 */
public class CompressImageUtil {
    private static final int MAX_SIDE = 1280;

    public static File radioImage(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        // Doubles the sample until the longer side divided by it is at most MAX_SIDE. Example: for
        // 4000x3000, 4000/1 and 4000/2 are too large and 4000/4 is 1000, so the sample is 4 and
        // the decode is about 1000x750. If the bounds decode fails, the sizes are -1 and the
        // sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        String name = file.getName();
        // Strips only the last extension, e.g. "a.b.png" becomes "a.b". A name with no dot, or
        // whose only dot comes first, is kept whole.
        if (name.lastIndexOf('.') > 0) {
            name = name.substring(0, name.lastIndexOf('.'));
        }
        // The same source name always gives the same output path, so a later call overwrites an
        // earlier compressed file.
        File out = new File(MyApplication.getInstance().getCacheDir(), "compress_" + name + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        } finally {
            // Runs on both the success and the failure path, freeing the decoded pixels once they
            // are written or given up.
            bitmap.recycle();
        }
        return out;
    }
}
