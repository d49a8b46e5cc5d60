package com.belvoro.jfdh.utils.runtimepermissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限：已授予时直接回调，否则向用户申请
 */
public class PermissionUtils {

    public interface OnPermissionResult {
        void onGranted();
    }

    private static final String[] CAMERA_AND_STORAGE = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static void cameraAndStorage(Activity activity, OnPermissionResult result) {
        for (String permission : CAMERA_AND_STORAGE) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, CAMERA_AND_STORAGE, 1);
                return;
            }
        }
        result.onGranted();
    }
}
