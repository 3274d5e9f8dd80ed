/*
 * Extends Glide's RequestOptions so that each chained option call returns ImageRequestOptions, the
 * type ImageRequestManager stores as its defaults. Each override calls the base method and casts
 * its result. The cast holds because the base returns this instance or, once autoClone is on, a
 * clone of the same runtime class.
 */
package app.image.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.Key;

public final class ImageRequestOptions
        extends RequestOptions
        implements Cloneable {

    @Override
    public ImageRequestOptions lock() {
        // After locking, any option change on this instance throws IllegalStateException; call
        // clone() to get a copy that can be edited.
        super.lock();
        return this;
    }

    @Override
    public ImageRequestOptions decode(Class<?> resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    @Override
    public ImageRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (ImageRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public ImageRequestOptions override(int overrideWidth, int overrideHeight) {
        return (ImageRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public ImageRequestOptions signature(Key signature) {
        return (ImageRequestOptions) super.signature(signature);
    }

    @Override
    public ImageRequestOptions diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(cacheStrategy);
    }

    @Override
    public ImageRequestOptions error(Drawable drawable) {
        return (ImageRequestOptions) super.error(drawable);
    }

    @Override
    public ImageRequestOptions placeholder(Drawable drawable) {
        return (ImageRequestOptions) super.placeholder(drawable);
    }

    @Override
    public ImageRequestOptions fallback(int fallbackResourceId) {
        return (ImageRequestOptions) super.fallback(fallbackResourceId);
    }

    @Override
    public ImageRequestOptions placeholder(int placeholderResourceId) {
        return (ImageRequestOptions) super.placeholder(placeholderResourceId);
    }

    @Override
    public ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }

    @Override
    public ImageRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> toClone) {
        // Copies every option set in toClone onto this instance, overriding values already here;
        // ImageRequestManager uses this to convert a plain RequestOptions.
        return (ImageRequestOptions) super.apply(toClone);
    }

    @Override
    public ImageRequestOptions autoClone() {
        // Locks this instance and makes each later option call return a modified clone, so a
        // shared constant can serve as a starting point without being changed.
        return (ImageRequestOptions) super.autoClone();
    }

    @Override
    public ImageRequestOptions sizeMultiplier(float sizeMultiplier) {
        // The value must lie between 0 and 1; for example, 0.25 turns a 400x400 target into a
        // 100x100 decode.
        return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public ImageRequestOptions onlyRetrieveFromCache(boolean isCacheable) {
        return (ImageRequestOptions) super.onlyRetrieveFromCache(isCacheable);
    }

    @Override
    public <Y> ImageRequestOptions set(Option<Y> option, Y value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    public ImageRequestOptions priority(Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    public ImageRequestOptions centerInside() {
        return (ImageRequestOptions) super.centerInside();
    }

    @Override
    public ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    @Override
    public ImageRequestOptions transform(Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override
    @SafeVarargs
    public final ImageRequestOptions transform(Transformation<Bitmap>... transformations) {
        return (ImageRequestOptions) super.transform(transformations);
    }

    @Override
    public ImageRequestOptions format(DecodeFormat downloadOnlyRequest) {
        return (ImageRequestOptions) super.format(downloadOnlyRequest);
    }

    @Override
    public ImageRequestOptions clone() {
        // The copy is unlocked and has auto-clone turned off, so it can be edited even when this
        // instance is locked.
        return (ImageRequestOptions) super.clone();
    }
}
