/*
 * Configures the process-wide ImagePicker singleton and opens ImagePreviewDelActivity to preview a
 * list of ImageItem objects. Every preview method starts the activity for a result with the same
 * request code 101. A caller's result handler therefore cannot tell these previews apart by
 * request code.
 */
package com.belvoro.jfdh.utils;

import android.app.Activity;
import android.content.Intent;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.imageloader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;

public class PicMethodUtil {
    /**
     * 初始化 微信多选器
     *
     * @param isMulti true ：多选
     *                false ：单选
     */
    public static void initImagePicker(boolean isMulti) {
        // The settings go to the global singleton, so they persist for later picker launches. Call
        // this method before opening the picker.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(false); //是否按矩形区域保存
        // Passing true enables multi-selection, and false enables single selection.
        imagePicker.setMultiMode(isMulti);

    }

    /**
     * 预览多选图片列表
     *
     * @param images 图片列表
     * @param p      选择的图片位置
     */
    public static void previewMulti(Activity activity, ArrayList<ImageItem> images, int p) {
        Intent intentPreview = new Intent(activity, ImagePreviewDelActivity.class);
        intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
        intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, p);
        // These two string-keyed extras are read by the preview activity. The two-argument
        // overload always sends "edit" as false.
        intentPreview.putExtra("extra_from_items", true);
        intentPreview.putExtra("edit", false);
        activity.startActivityForResult(intentPreview, 101);
    }

    /**
     * 预览多选图片列表 (可删除)
     *
     * @param images 图片列表
     * @param p      选择的图片位置
     * @param edit   是否可删除
     */
    public static void previewMulti(Activity activity, ArrayList<ImageItem> images, int p, boolean edit) {
        Intent intentPreview = new Intent(activity, ImagePreviewDelActivity.class);
        intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
        intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, p);
        intentPreview.putExtra("extra_from_items", true);
        // Identical to the overload above, except the caller decides the "edit" flag.
        intentPreview.putExtra("edit", edit);
        activity.startActivityForResult(intentPreview, 101);
    }

    /**
     * 预览图片列表
     *
     * @param images 图片列表
     */
    public static void preview(Activity activity, ArrayList<ImageItem> images) {
        Intent intentPreview = new Intent(activity, ImagePreviewDelActivity.class);
        intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
        // Always starts at the first image. Only this method also sends "isShowNum" as false.
        intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        intentPreview.putExtra("extra_from_items", true);
        intentPreview.putExtra("edit", false);
        intentPreview.putExtra("isShowNum", false);
        activity.startActivityForResult(intentPreview, 101);
    }


}
