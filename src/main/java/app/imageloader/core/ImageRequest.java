/*
 * Every field is public and mutable. The builder fills the inputs, and ImageEngine writes the
 * outputs (width, height, fromCache, extra, headers) while loading, so the getters show them only
 * once the load has got that far. into and load submit at once through ImageEngine.getInstance, so
 * init must have run first.
 */
package app.imageloader.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.Map;

import app.imageloader.ImageLoadCallback;
import app.imageloader.ImageRequestBuilder;
import app.imageloader.ImageStepListener;
import app.imageloader.ImageTicket;
import app.imageloader.ResultType;
import app.imageloader.net.NetExtra;

/**
 * One image load: what to load, how, and where the result goes (an ImageView or a callback). It is its own ticket.
 */
public class ImageRequest implements ImageTicket {

    /**
     * A cache layer of the loader.
     */
    public interface Cache<K, V> {
        V get(K key);

        void put(K key, V value);
    }

    /**
     * The builder sets rawUrl and url to the same value; the engine loads and makes its keys from
     * url.
     */
    public String rawUrl;
    public String url;
    /**
     * Width and height stay 0 unless the bitmap path decodes or finds a bitmap.
     */
    public int width;
    public int height;
    /**
     * Placeholder and error image are resource ids, 0 by default, and only the ImageView path
     * passes them to Glide.
     */
    public int placeholder;
    public int errorImage;
    public ImageView.ScaleType scaleType;
    /**
     * Defaults: ARGB_8888 decoding, a decoded bitmap as the result, and caching on.
     */
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    public ResultType resultType = ResultType.BITMAP;
    public boolean cacheEnabled = true;
    public ImageStepListener stepListener;
    public ImageView target;
    public ImageLoadCallback callback;
    /**
     * Set by the engine when an answer came from a cache layer rather than the network.
     */
    public boolean fromCache;
    public NetExtra extra;
    public Map<String, String> headers;

    public String getRawUrl() {
        return rawUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public NetExtra getExtra() {
        return extra;
    }

    public static class Builder implements ImageRequestBuilder {
        /**
         * One builder wraps one request, so calling into or load twice submits the same object
         * twice.
         */
        public final ImageRequest request = new ImageRequest();

        public Builder url(String url) {
            request.rawUrl = url;
            request.url = url;
            return this;
        }

        /**
         * The interface's setter only forwards to url, so both keep rawUrl and url equal.
         */
        @Override
        public ImageRequestBuilder setUrl(String url) {
            return url(url);
        }

        @Override
        public ImageRequestBuilder setPlaceholder(int resId) {
            request.placeholder = resId;
            return this;
        }

        @Override
        public ImageRequestBuilder setErrorImage(int resId) {
            request.errorImage = resId;
            return this;
        }

        @Override
        public ImageRequestBuilder setScaleType(ImageView.ScaleType scaleType) {
            request.scaleType = scaleType;
            return this;
        }

        @Override
        public ImageRequestBuilder setBitmapConfig(Bitmap.Config config) {
            request.bitmapConfig = config;
            return this;
        }

        @Override
        public ImageRequestBuilder setResultType(ResultType type) {
            request.resultType = type;
            return this;
        }

        @Override
        public ImageRequestBuilder setCacheEnabled(boolean flag) {
            request.cacheEnabled = flag;
            return this;
        }

        @Override
        public ImageRequestBuilder setStepListener(ImageStepListener listener) {
            request.stepListener = listener;
            return this;
        }

        @Override
        public ImageTicket into(ImageView view) {
            // Setting a target sends the request down the engine's Glide view path.
            request.target = view;
            return ImageEngine.getInstance().submit(request);
        }

        @Override
        public ImageTicket load(ImageLoadCallback callback) {
            request.callback = callback;
            return ImageEngine.getInstance().submit(request);
        }
    }
}
