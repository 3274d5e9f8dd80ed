/*
 * Extends Glide's RequestBuilder so that each chained option call keeps the ImageRequestBuilder
 * type through a fluent chain. Each override calls the base method and casts its result. The cast
 * holds because the base returns this builder or a clone of it, and cloning keeps the runtime
 * class. Builders are created by ImageRequestManager.as.
 */
package app.image.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.Key;

public class ImageRequestBuilder<TranscodeType>
        extends RequestBuilder<TranscodeType>
        implements Cloneable {

    public ImageRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        // ImageRequestManager.as calls this and passes itself as requestManager, so loads started
        // from this builder are tracked by that manager.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> circleCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        // The placeholder is shown while loading. error is used on failure and fallback when the
        // model is null. If those are unset, Glide falls back to error and then to the
        // placeholder.
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Object model) {
        return (ImageRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> priority(Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean isCacheable) {
        // Passing true bypasses the memory cache for this load, despite the parameter's name.
        return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(isCacheable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> dontAnimate() {
        return (ImageRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> fallback(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Glide accepts values from 0 to 1 and throws IllegalArgumentException outside that range;
        // for example, 0.5 on a 200x100 target decodes at 100x50.
        return (ImageRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> centerCrop() {
        // This sets the scaling transform, as do circleCrop, fitCenter and centerInside; calling
        // another of them later replaces this one rather than combining with it.
        return (ImageRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean isCacheable) {
        // With true, the load fails instead of fetching from the source when the image is in
        // neither the memory cache nor the disk cache.
        return (ImageRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(isCacheable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> centerInside() {
        return (ImageRequestBuilder<TranscodeType>) super.centerInside();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> override(int width, int height) {
        // Decodes at the given pixel size instead of the target's measured size; for example,
        // override(300, 200) requests a 300x200 image whatever the view measures.
        return (ImageRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (ImageRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(String signature) {
        // This overload loads a String model such as a URL or path; signature(Key) sets the cache key. Both
        // go to the base class unchanged.
        return (ImageRequestBuilder<TranscodeType>) super.load(signature);
    }

    @Override
    public <Y> ImageRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> lock() {
        super.lock();
        // This returns this directly because lock only sets the locked flag. After that call,
        // option changes on this builder throw IllegalStateException, so derive variants with
        // clone() first.
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Bitmap thumbnail) {
        // A Bitmap model is used as it is, and Glide skips the disk cache for it.
        return (ImageRequestBuilder<TranscodeType>) super.load(thumbnail);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> transition(com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // For Drawable builders, passing
        // DrawableTransitionOptions.with(CrossFadeOptions.crossFadeFactory) applies the shared
        // cross-fade factory.
        return (ImageRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        // The copy carries the current options but can be changed without affecting this builder,
        // even when this builder is locked.
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        // Replaces any listener set earlier on this builder instead of adding to it.
        return (ImageRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        // Options are merged through the base class. Unlike ImageRequestManager.setRequestOptions, this method
        // does not first convert them into ImageRequestOptions.
        return (ImageRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> dontTransform() {
        return (ImageRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> fitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> format(DecodeFormat downloadOnlyRequest) {
        // Despite its name, the parameter is a DecodeFormat such as PREFER_RGB_565, which uses
        // half the memory per pixel of ARGB_8888.
        return (ImageRequestBuilder<TranscodeType>) super.format(downloadOnlyRequest);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> error(Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.error(drawable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> disallowHardwareConfig() {
        // Keeps Glide from decoding into Bitmap.Config.HARDWARE, which matters when pixels are
        // read back or drawn on a software canvas.
        return (ImageRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        // Runs a second load at this fraction of the target size and shows it until the full image
        // arrives; for example, 0.1 on a 1000x800 target gives a 100x80 thumbnail.
        return (ImageRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> signature(Key signature) {
        // A key that differs from the one used at caching time makes this load miss the stored
        // entry, which forces a fresh decode or fetch.
        return (ImageRequestBuilder<TranscodeType>) super.signature(signature);
    }
}
