// Stand-in for LuckSiege PictureSelector's PictureSelectionModel (com.luck.picture.lib): the options of one pick.
// The picker keeps one image, cropped to the aspect ratio when enableCrop, and with compress a JPEG copy of it.
package com.luck.picture.lib;

import android.content.Intent;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        intent = new Intent(selector.activity, PictureSelectorActivity.class).putExtra("camera", camera);
    }

    /**
     * The mode is ignored and one image is always picked, whereas the library lets
     * PictureConfig.MULTIPLE pick several.
     */
    public PictureSelectionModel selectionMode(int mode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        intent.putExtra("ratio_x", x).putExtra("ratio_y", y);
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        intent.putExtra("crop", enable);
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        intent.putExtra("compress", enable);
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean enable) {
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        intent.putExtra("quality", quality);
        return this;
    }

    /**
     * This limit is ignored. The library leaves images smaller than this many KB uncompressed.
     */
    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enable) {
        return this;
    }

    public void forResult(int requestCode) {
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
