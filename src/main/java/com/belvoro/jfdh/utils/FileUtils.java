/*
 * Android file helpers: creating a picture file handle under StaticDataUtils.picFilePath, turning
 * a Uri into a filesystem path, reading a JSON asset into a string, and downloading an image as a
 * Bitmap. The methods are independent and keep no state.
 */
package com.belvoro.jfdh.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUtils {

    /**
     * 创建图片文件
     *
     * @param fileName 文件名称
     */
    public static File creatImgFile(String fileName) {
        // Only the directory is created when it is missing. The returned File is a path handle,
        // and no file is written.
        File dir = new File(StaticDataUtils.picFilePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return new File(dir, fileName);
    }

    /**
     * 获取文件路径
     *
     * @param context
     * @param uri
     */
    public static String changeUriToFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }

        String path = null;

        // A null or file scheme uses the Uri's own path, and a content scheme queries the media
        // DATA column. Any other scheme returns null.
        String scheme = uri.getScheme();
        if (scheme == null) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA},
                    null, null, null); // 用于获取某一媒体文件在SD卡上的绝对路径的

            if (cursor != null) {
                // Only the first row is read. The cursor is closed whether or not a row or column
                // was found.
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (columnIndex > -1) {
                        path = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 从assets 文件夹中获取省市区数据
     * 获取的json数据
     */
    public static String initJsonData(Context context) {
        //解析数据
        String JsonData = "";
        try {     //获取assets资源管理器
            AssetManager assetManager = context.getResources().getAssets();
            //通过管理器打开文件并读取
            InputStream is = assetManager.open("地区json.json");

            // The asset is read into a single buffer of the reported size and decoded as UTF-8. On
            // an IOException the method returns the empty string.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();
            JsonData = new String(buffer, "UTF-8");

        } catch (IOException e) {
            e.printStackTrace();
        }


        return JsonData;
    }


    /**
     * 将imgurl通过下面的方法进行加载:根据url去加载图片
     */
    public static Bitmap getImage(String imgurl) throws Exception {
        URL uri = new URL(imgurl);
        // Performs a blocking HTTP request on the calling thread, and Android rejects network
        // access on the main thread. decodeStream returns null for undecodable data, and other
        // exceptions propagate to the caller.
        HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
        //通过输入流获取图片数据
        InputStream inStream = conn.getInputStream();
        Bitmap bitmap = BitmapFactory.decodeStream(inStream);
        inStream.close();
        conn.disconnect();
        return bitmap;

    }

}
