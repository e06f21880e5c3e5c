/*
 * Loads URLs into ImageViews through Glide from one shared instance. Each request is bound to the
 * view itself, so Glide drops it when the view goes away. The three methods differ only in
 * cropping and placeholder.
 */
package com.calronia.image_loader.app;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoaderManager {
    private static final int PORTRAIT_PLACEHOLDER_COLOR = 0xFFDDDDDD;
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void displayImageForView(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public void displayImageForCircle(ImageView imageView, String url) {
        Glide.with(imageView).load(url).circleCrop().into(imageView);
    }

    /** Round avatar; an empty or failing url leaves a grey circle. */
    public void displayImagePortraitView(ImageView imageView, String url) {
        // A fresh oval drawable per call, painted light grey with PORTRAIT_PLACEHOLDER_COLOR, so
        // views never share placeholder paint state.
        ShapeDrawable placeholder = new ShapeDrawable(new OvalShape());
        placeholder.getPaint().setColor(PORTRAIT_PLACEHOLDER_COLOR);
        Glide.with(imageView).load(url).placeholder(placeholder).circleCrop().into(imageView);
    }
}
