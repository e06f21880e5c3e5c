package com.calronia.tree.utils;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

public class Utils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
