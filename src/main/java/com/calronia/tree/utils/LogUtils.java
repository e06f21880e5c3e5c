/*
 * Thin wrappers over android.util.Log; the one-argument e() logs under the fixed tag "tree".
 */
package com.calronia.tree.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "tree";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
