/*
 * Declares Glide's RequestListener under this package, adding no methods and no type argument.
 */
package com.calronia.image_loader.image;

import com.bumptech.glide.request.RequestListener;

public interface CustomRequestListener extends RequestListener{
}
