/*
 * Asks for camera and both storage permissions in one request, and runs a callback once all three
 * are held, either at once or after the user grants every one. Between cameraAndStorage and
 * onRequestPermissionsResult the callback waits in a static field. The activity has to pass its
 * permission result on to onRequestPermissionsResult, and both sides use request code 1.
 */
package com.belvoro.jfdh.utils.runtimepermissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限：已授予时直接回调，否则向用户申请，用户全部允许后再回调
 */
public class PermissionUtils {

    public interface OnPermissionResult {
        void onGranted();
    }

    private static final String[] CAMERA_AND_STORAGE = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static OnPermissionResult pending;

    public static void cameraAndStorage(Activity activity, OnPermissionResult result) {
        for (String permission : CAMERA_AND_STORAGE) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Only one callback can wait at a time, so a second request made before the answer
                // replaces the first.
                pending = result;
                ActivityCompat.requestPermissions(activity, CAMERA_AND_STORAGE, 1);
                return;
            }
        }
        result.onGranted();
    }

    /**
     * 申请结果：全部允许时回调申请它的 OnPermissionResult；拒绝或取消时什么也不做
     */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        OnPermissionResult result = pending;
        // The field is cleared before any check, so a denied, cancelled or mismatched answer still
        // drops the callback, and a callback can run at most once.
        pending = null;
        // An empty result array counts as cancelled.
        if (requestCode != 1 || result == null || grantResults.length == 0) {
            return;
        }
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        result.onGranted();
    }
}
