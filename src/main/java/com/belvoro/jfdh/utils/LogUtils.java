/*
 * Forwards log calls to android.util.Log through one switch that is keyed by private level
 * constants. Every message is dropped while isTest is false.
 */
package com.belvoro.jfdh.utils;

import android.util.Log;

public class LogUtils {

    private static final int LOG_E = 1 ; // 错误
    private static final int LOG_V = 2 ; // 详细
    private static final int LOG_I = 3 ; // 信息
    private static final int LOG_D = 4 ; // 调试

    /**
     * The single switch for all output: when false, testLog returns before reaching Log.
     */
    private static boolean isTest = true ;

    public static final String TAG = "--LogUtils";

    public static void logE(String tag, String msg) {
        testLog(tag, msg, LOG_E);
    }

    public static void logV(String tag, String msg) {
        testLog(tag, msg, LOG_V);
    }

    public static void logI(String tag, String msg) {
        testLog(tag, msg, LOG_I);
    }

    public static void logD(String tag, String msg) {
        testLog(tag, msg, LOG_D);
    }

    /**
     * 测试log打印
     *
     * @param msg
     * @param type
     */
    private static void testLog(String tag, String msg, int type) {

        if (!isTest) {
            return;
        }

        // Each public method passes its own constant, so every case here is reachable only from
        // its matching wrapper.
        switch (type) {
            case LOG_E:
                Log.e(tag, msg);
                break;
            case LOG_V:
                Log.v(tag, msg);
                break;
            case LOG_I:
                Log.i(tag, msg);
                break;
            case LOG_D:
                Log.d(tag, msg);
            default:
                break;
        }
    }
}
