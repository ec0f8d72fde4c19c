/*
 * Logs debug and error messages under one fixed tag, kept apart from LoggerUtil's tag.
 */
package com.welvotia.utils.futils;

import android.util.Log;

public class FLoggerUtil {
    private static final String TAG = "JHSDK-F";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
