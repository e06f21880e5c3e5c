/*
 * Shows toast messages. The two show methods build a new toast on each call. toastShow reuses one
 * static toast and changes only its text, and toastStop cancels that shared toast.
 */
package com.calronia.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    private static Toast mToast;

    /**
     * 短时吐丝
     *
     * @param context
     * @param msg
     */
    public static void showToastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间吐丝
     *
     * @param context
     * @param msg
     */
    public static void showToastLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 吐丝显示
     *
     * @param context
     * @param message
     */
    public static void toastShow(Context context, CharSequence message) {
        if (null == mToast) {
            // The cached toast is built from the application context, so it does not hold the
            // first caller's Activity. Gravity is set only once, to the bottom with an 80-pixel
            // offset.
            mToast = Toast.makeText(context.getApplicationContext(), message,
                    Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.BOTTOM, 0, 80);
            mToast.setText(message);
        } else {
            mToast.setText(message);
        }
        mToast.show();
    }

    /**
     * 吐丝结束
     */
    public static void toastStop() {
        if (null != mToast) {
            mToast.cancel();
        }
    }
}
