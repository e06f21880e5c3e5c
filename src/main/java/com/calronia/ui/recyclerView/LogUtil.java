/*
 * Logs any object at info level; null is logged as "null".
 */
package com.calronia.ui.recyclerView;

import android.util.Log;

public class LogUtil {

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
