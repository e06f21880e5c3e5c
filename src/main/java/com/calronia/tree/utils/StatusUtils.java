/*
 * Used as a chain: with(activity), then setDrawable, then init, which changes the window at once.
 * The activity calls it after setContentView, so the content view it pads is in place.
 */
package com.calronia.tree.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Paints the status bar with a drawable: the bar is made transparent, a view of its height carrying
 * the drawable is laid behind it, and the content is moved down below it.
 */
public class StatusUtils {

    private final Activity activity;
    private Drawable drawable;

    private StatusUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusUtils with(Activity activity) {
        return new StatusUtils(activity);
    }

    public StatusUtils setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        // Translucent status must be cleared and system bar backgrounds enabled, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup decor = (ViewGroup) window.getDecorView();
        // These flags let the layout extend under the status bar; the padding set below pushes the
        // content back down.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        int height = statusBarHeight();
        View bar = new View(activity);
        // If setDrawable was never called the drawable is null and the strip has no background.
        bar.setBackground(drawable);
        // Added at the top of the decor view with exactly the status bar's height, so it shows
        // through the transparent bar.
        decor.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        View content = activity.findViewById(android.R.id.content);
        content.setPadding(0, height, 0, 0);
    }

    private int statusBarHeight() {
        // Looks up the system dimension by name; if it is absent the id is 0, the height is 0, no
        // strip shows and the content is not shifted.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }
}
