package com.calronia.ui.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog with the caller's theme and content layout; views can be looked up right after construction.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
