// Stand-in for LuckSiege PictureSelector's PictureConfig (com.luck.picture.lib.config): selection constants.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
