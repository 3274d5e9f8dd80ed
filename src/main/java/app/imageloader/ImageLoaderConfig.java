/*
 * Holds the parts the loader uses: key provider, executor, request factory, bitmap cache, raw
 * memory and disk caches, cache sizing and logger. A Builder collects these, and build copies them
 * into a new config. Only the executor and the request factory have Builder setters; the other
 * parts are assigned to the Builder's public fields directly. The getters return the copied
 * fields.
 */
package app.imageloader;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public class ImageLoaderConfig {

    /**
     * key策略
     */
    public ImageKeyProvider keyProvider;
    /**
     * io运行时
     */
    public ExecutorService executor;

    /**
     * network rep factory
     */
    public ImageRequestFactory requestFactory;
    /**
     * bitmap cache
     */
    public BitmapCache bitmapCache;
    /**
     * raw memory write layer
     */
    public RawCache rawCache;
    /**
     * disk memory layer
     */
    public RawDiskCache rawDiskCache;
    /**
     * disk cache size
     */
    public DiskCacheSize diskCacheSize;
    /**
     * logger
     */
    public ImageLogger logger;
    /**
     * Copies each Builder field, so changing the Builder later does not change this config.
     */
    public ImageLoaderConfig(Builder builder) {
        keyProvider = builder.keyProvider;
        executor = builder.executor;
        requestFactory = builder.requestFactory;
        bitmapCache = builder.bitmapCache;
        rawCache = builder.rawCache;
        rawDiskCache = builder.rawDiskCache;
        diskCacheSize = builder.diskCacheSize;
        logger = builder.logger;
    }

    /**
     * Builds from an empty Builder, so every component field is null unless it is assigned
     * afterwards.
     */
    public static ImageLoaderConfig create(Context context) {
        return new ImageLoaderConfig.Builder().build();
    }

    public DiskCacheSize getDiskCacheSize() {
        return diskCacheSize;
    }

    public ImageLogger getLogger() {
        return logger;
    }

    public BitmapCache getBitmapCache() {
        return bitmapCache;
    }

    public ImageRequestFactory getRequestFactory() {
        return requestFactory;
    }

    public ImageKeyProvider getKeyProvider() {
        return keyProvider;
    }

    public RawDiskCache getRawDiskCache() {
        return rawDiskCache;
    }

    public RawCache getRawCache() {
        return rawCache;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    /**
     * Every field starts as null and is filled either through a setter or by assigning the public
     * field.
     */
    public static class Builder {
        public ImageKeyProvider keyProvider;
        public RawDiskCache rawDiskCache;
        public ImageLogger logger;
        public BitmapCache bitmapCache;
        public ExecutorService executor;
        public RawCache rawCache;
        public ImageRequestFactory requestFactory;
        public DiskCacheSize diskCacheSize;

        /**
         * Each call returns a new snapshot of the Builder's current values.
         */
        public ImageLoaderConfig build() {
            return new ImageLoaderConfig(this);
        }

        public Builder setExecutor(ExecutorService executor) {
            this.executor = executor;
            return this;
        }

        public Builder setRequestFactory(ImageRequestFactory requestFactory) {
            this.requestFactory = requestFactory;
            return this;
        }
    }
}
