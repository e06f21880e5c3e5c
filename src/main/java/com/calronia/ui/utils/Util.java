/*
 * Screen-size helpers: dp-to-pixel conversion and the width in pixels of the activity's display.
 */
package com.calronia.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class Util {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncation rounds to nearest: 15dp at density 1.5 is 22.5, giving
        // 23px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWindowWidthPix(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
