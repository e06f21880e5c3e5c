/*
 * Builds a rounded translucent-black box holding a spinner and an optional message, puts it in an
 * untitled Dialog with a transparent window, then shows it and returns it for the caller to
 * dismiss.
 */
package com.calronia.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Modal progress dialog shown while a request runs; the caller keeps it and dismisses it.
 */
public class LoaderProgress {

    public static Dialog show(Context context, String message, boolean cancelable,
                              DialogInterface.OnCancelListener cancelListener) {
        // Sizes are given in dp and turned into pixels here; 20dp at density 2 gives 40px of
        // padding.
        int padding = Util.dip2px(context, 20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth(Util.dip2px(context, 100));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(Util.dip2px(context, 8));
        box.setBackground(background);

        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(14);
        text.setPadding(0, Util.dip2px(context, 10), 0, 0);
        text.setText(message);
        // A null or empty message hides the text view entirely, leaving only the spinner.
        text.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        box.addView(text);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the default dialog window background so only the rounded box shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancelable);
        // Outside taps never close it; when cancelable is true the back key can cancel it, and
        // then cancelListener runs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
