/*
 * Marks a cache that maps string keys to decoded Bitmap values.
 */
package app.imageloader;

import android.graphics.Bitmap;

import app.imageloader.core.ImageRequest;

public interface BitmapCache extends ImageRequest.Cache<String, Bitmap> {
}
