/*
 * Implements the picture picker's ImageEngine with Glide, using one shared instance that
 * createGlideEngine returns. Each method starts a Glide request bound to the given Context and
 * ends it in a view, so each load follows that Context's lifecycle. Grid and folder thumbnails are
 * resized and center-cropped over a placeholder. The preview overload decodes a bitmap and, once
 * it arrives, picks either the plain ImageView or the subsampling long-image view, reporting
 * loading state to an optional callback.
 */
package com.calronia.image_loader.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/** Glide loader for PictureSelector's grids and previews. */
public class GlideEngine implements ImageEngine {
    /**
     * The engine has no fields, so one eagerly created instance can serve every caller.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Plain load with no resize and no placeholder, unlike the grid and folder loads below.
        Glide.with(context).load(url).into(imageView);
    }

    /** Preview: tall images go to the scrollable long-image view, the rest to the ImageView. */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap is needed because setResource reads the pixel width and height to choose the
        // target view. The anonymous target replaces Glide's default ImageView handling.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // super lets ImageViewTarget show the placeholder; the optional callback then
                // shows the caller's loading indicator.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failure only hides the loading indicator; super sets the error drawable on the
                // ImageView.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(Bitmap resource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // The indicator is hidden before this check, so a null bitmap still ends the
                // loading state.
                if (resource == null) {
                    return;
                }
                // isLongImg decides from the decoded dimensions, and exactly one of the two views
                // is left visible.
                boolean longImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
                imageView.setVisibility(longImage ? View.GONE : View.VISIBLE);
                if (longImage) {
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    // cachedBitmap hands over the already decoded bitmap without reading the url
                    // again. Quick scale and zoom let a tall image be panned, starting
                    // center-cropped.
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are decoded at 180x180 pixels, slightly smaller than the 200x200 grid
        // cells below.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop()
                .placeholder(R.drawable.picture_image_placeholder).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop()
                .placeholder(R.drawable.picture_image_placeholder).into(imageView);
    }
}
