// Stand-in for LuckSiege PictureSelector's picker screen (com.luck.picture.lib.PictureSelectorActivity): picks one image
// of the pictures folder, or with "camera" takes one with the system camera, and answers RESULT_OK with its LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    private static final int REQUEST_CAMERA = 909;
    private final List<String> paths = new ArrayList<>();
    private File takeFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only image files lying directly in the public Pictures folder are listed, in name order.
        // The library instead queries MediaStore across all albums.
        File[] files = picturesDir().listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                String name = f.getName().toLowerCase();
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                    paths.add(f.getPath());
                }
            }
        }
        final int size = getResources().getDisplayMetrics().widthPixels / 4;
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = (ImageView) convertView;
                if (iv == null) {
                    iv = new ImageView(PictureSelectorActivity.this);
                    iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                Glide.with(PictureSelectorActivity.this).load(new File(paths.get(position))).into(iv);
                return iv;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                returnMedia(paths.get(position));
            }
        });
        setContentView(grid);

        if (savedInstanceState == null && getIntent().getBooleanExtra("camera", false)) {
            File dir = picturesDir();
            dir.mkdirs();
            takeFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The app's manifest declares the FileProvider "<package>.fileprovider" (res/xml/file_paths.xml).
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", takeFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    private static File picturesDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    private void returnMedia(String path) {
        String compressPath = null;
        if (getIntent().getBooleanExtra("compress", false)) {
            try {
                compressPath = compress(path);
            } catch (IOException e) {
                Toast.makeText(this, "图片处理失败", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(new LocalMedia(path, compressPath));
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }

    /** Writes a JPEG copy into the cache folder, first cut to the aspect ratio when cropping is on. */
    private String compress(String path) throws IOException {
        FileInputStream in = new FileInputStream(path);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        int rx = getIntent().getIntExtra("ratio_x", 0);
        int ry = getIntent().getIntExtra("ratio_y", 0);
        // Cropping happens only on the compress path and is a fixed centred cut with no crop
        // screen. With compress off the image is not cropped at all, unlike the library, whose
        // cropper lets the user adjust the frame.
        if (getIntent().getBooleanExtra("crop", false) && rx > 0 && ry > 0) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int cw = Math.min(w, h * rx / ry);
            int ch = cw * ry / rx;
            bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        }
        File dir = PictureFileUtils.getCacheDir(this);
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream os = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, getIntent().getIntExtra("quality", 90), os);
        } finally {
            os.close();
        }
        return out.getPath();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                returnMedia(takeFile.getPath());
            } else {
                finish();
            }
        }
    }
}
