// Stand-in for LuckSiege PictureSelector's PictureMimeType (com.luck.picture.lib.config): media kinds.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
