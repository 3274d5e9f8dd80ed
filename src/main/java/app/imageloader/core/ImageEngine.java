/*
 * A single engine is built by init from the application context, and getInstance returns whatever
 * init stored last, which is null before the first init. submit fires the load step's start and
 * then splits: a request with an ImageView goes to Glide on the caller's thread, and any other
 * request runs deliver on the executor. deliver fetches raw bytes or a decoded bitmap and posts
 * the step's end and the callback to the main thread. The load writes its findings back into the
 * request (fromCache, width, height, headers, extra), and ImageResult reads them after the load.
 */
package app.imageloader.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.imageloader.BitmapCache;
import app.imageloader.DiskCacheSize;
import app.imageloader.ImageKeyProvider;
import app.imageloader.ImageLoaderConfig;
import app.imageloader.ImageRequestFactory;
import app.imageloader.ImageResult;
import app.imageloader.ImageTicket;
import app.imageloader.RawCache;
import app.imageloader.RawDiskCache;
import app.imageloader.ResultType;
import app.imageloader.core.util.KeyUtils;
import app.imageloader.net.NetRequest;
import app.imageloader.net.NetResponse;
import app.log.Logger;

/**
 * Runs image requests over Glide: into an ImageView Glide loads and shows the image; for a callback the bytes come
 * from the raw memory cache, then the raw disk cache, then the network (the config's request factory, or Glide's
 * download), are cached on the way back and handed over raw or decoded, on the main thread. Collaborators the config
 * leaves unset get defaults sized by its DiskCacheSize.
 */
public final class ImageEngine {
    /**
     * One step name for the whole load; the step listener hears it at submit and again when the
     * load ends, whichever path ran.
     */
    public static final String STEP_LOAD = "load";
    /**
     * Every failure reported by deliver carries this code; the exception's message and the
     * exception itself travel with it.
     */
    public static final int ERROR_LOAD = -1;

    /**
     * Volatile so worker threads see the engine that init wrote on another thread; each init
     * replaces it.
     */
    private static volatile ImageEngine instance;

    public final Context context;
    public final ImageLoaderConfig config;
    public final RawCache rawCache;
    public final RawDiskCache rawDiskCache;
    public final ImageKeyProvider keyProvider;
    public final ExecutorService executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageEngine(Context context, ImageLoaderConfig config) {
        this.context = context;
        this.config = config;
        // The size is resolved first because it feeds both default caches: the memory limit and
        // the cache folder.
        DiskCacheSize size = config.getDiskCacheSize() != null ? config.getDiskCacheSize() : DiskCacheSize.create(context);
        rawCache = config.getRawCache() != null ? config.getRawCache() : new MemoryRawCache(size.getMaxMemorySize());
        rawDiskCache = config.getRawDiskCache() != null ? config.getRawDiskCache() : new FileRawDiskCache(size.getCacheDir());
        keyProvider = config.getKeyProvider() != null ? config.getKeyProvider() : new UrlKeyProvider();
        // A cached pool starts a thread for each load that finds no idle one, so concurrent
        // callback loads are not queued behind each other.
        executor = config.getExecutor() != null ? config.getExecutor() : Executors.newCachedThreadPool();
    }

    public static void init(Context context, ImageLoaderConfig config) {
        // Keeping the application context stops the long-lived engine from holding an Activity.
        instance = new ImageEngine(context.getApplicationContext(), config);
    }

    public static ImageEngine getInstance() {
        return instance;
    }

    public RawCache getRawCache() {
        return rawCache;
    }

    public RawDiskCache getRawDiskCache() {
        return rawDiskCache;
    }

    /**
     * The start event fires synchronously on the caller's thread before any loading. A request
     * with both a target and a callback takes the view path, and its callback is not called.
     */
    public ImageTicket submit(ImageRequest request) {
        if (request.stepListener != null) {
            request.stepListener.onStepStart(STEP_LOAD, request);
        }
        if (request.target != null) {
            // Glide's into must run on the main thread, so a view request has to be submitted from
            // there.
            show(request);
        } else {
            // This path ends in request.callback, so a request without a target needs a callback.
            executor.execute(() -> deliver(request));
        }
        return request;
    }

    private void show(ImageRequest request) {
        // With no scale type given, the view keeps its own.
        if (request.scaleType != null) {
            request.target.setScaleType(request.scaleType);
        }
        RequestBuilder<Drawable> builder = Glide.with(request.target).load(request.getUrl())
                .placeholder(request.placeholder).error(request.errorImage);
        // Only RGB_565 changes Glide's decode format; any other config leaves Glide's default.
        if (request.bitmapConfig == Bitmap.Config.RGB_565) {
            builder = builder.format(DecodeFormat.PREFER_RGB_565);
        }
        // Turning caching off bypasses both Glide's memory cache and its disk cache, not just one
        // of them.
        if (!request.cacheEnabled) {
            builder = builder.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        // Both handlers return false, so Glide still puts the resource or the error image on the
        // view; they only close the step.
        builder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                stepEnd(request);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Anything not fetched remotely counts as cached, for example a memory-cache or
                // disk-cache hit.
                request.fromCache = dataSource != DataSource.REMOTE;
                stepEnd(request);
                return false;
            }
        }).into(request.target);
    }

    @SuppressWarnings("unchecked")
    private void deliver(ImageRequest request) {
        try {
            // RAW yields the byte array; every other result type goes through loadBitmap.
            Object data = request.resultType == ResultType.RAW ? loadRaw(request) : loadBitmap(request);
            ImageResult result = new ImageResult().applyWithHeaders(request, data, request.headers, request.fromCache);
            // Success and failure both end the step before the callback, and both on the main
            // thread.
            mainHandler.post(() -> {
                stepEnd(request);
                request.callback.onSuccess(result);
            });
        } catch (Exception e) {
            Logger.e("ImageEngine", "load failed: " + request.getUrl() + " " + e);
            if (config.getLogger() != null) {
                config.getLogger().e("ImageEngine", "load failed: " + request.getUrl());
            }
            mainHandler.post(() -> {
                stepEnd(request);
                // A message-less exception is passed as the text "null".
                request.callback.onFailed(ERROR_LOAD, String.valueOf(e.getMessage()), e);
            });
        }
    }

    /**
     * The bitmap cache is consulted only when the config has one and caching is on. It shares the
     * raw memory key, so each URL maps to one bitmap entry.
     */
    private Bitmap loadBitmap(ImageRequest request) throws Exception {
        BitmapCache bitmapCache = config.getBitmapCache();
        String key = keyProvider.getKey(request);
        Bitmap bitmap = bitmapCache != null && request.cacheEnabled ? bitmapCache.get(key) : null;
        if (bitmap != null) {
            request.fromCache = true;
        } else {
            byte[] bytes = loadRaw(request);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = request.bitmapConfig;
            // The preferred config is only a hint to the decoder; bytes it cannot decode give
            // null, which becomes an IOException here.
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + request.getUrl());
            }
            // loadRaw has already cached the bytes, so a cached request keeps both the decoded
            // bitmap and its raw bytes.
            if (bitmapCache != null && request.cacheEnabled) {
                bitmapCache.put(key, bitmap);
            }
        }
        // Size comes from the decoded bitmap, whether cached or fresh, and overwrites what the
        // request held.
        request.width = bitmap.getWidth();
        request.height = bitmap.getHeight();
        return bitmap;
    }

    @SuppressWarnings("unchecked")
    private byte[] loadRaw(ImageRequest request) throws Exception {
        String key = keyProvider.getKey(request);
        String diskKey = keyProvider.getDiskKey(request);
        if (request.cacheEnabled) {
            byte[] bytes = rawCache.get(key);
            if (bytes == null) {
                bytes = rawDiskCache.get(diskKey);
                if (bytes != null) {
                    // A disk hit is copied into memory so the next request for the same key stops
                    // at the first layer.
                    rawCache.put(key, bytes);
                }
            }
            if (bytes != null) {
                request.fromCache = true;
                return bytes;
            }
        }
        byte[] bytes;
        ImageRequestFactory<byte[]> factory = config.getRequestFactory();
        if (factory != null) {
            // Only this path fills extra and headers; the Glide path leaves them as the request
            // already had them.
            NetResponse<byte[]> response = factory.call(new NetRequest(request.getUrl()));
            request.extra = response.extra;
            request.headers = response.headers;
            bytes = response.data;
        } else {
            // get() blocks this worker until Glide has the file, and a Glide failure surfaces as
            // an exception that deliver reports.
            File file = Glide.with(context).asFile().load(request.getUrl()).submit().get();
            bytes = Files.readAllBytes(file.toPath());
        }
        if (bytes == null) {
            throw new IOException("no data for " + request.getUrl());
        }
        // Fresh bytes go to both layers under their own keys, which UrlKeyProvider makes equal.
        if (request.cacheEnabled) {
            rawCache.put(key, bytes);
            rawDiskCache.put(diskKey, bytes);
        }
        return bytes;
    }

    private void stepEnd(ImageRequest request) {
        if (request.stepListener != null) {
            request.stepListener.onStepEnd(STEP_LOAD, request);
        }
    }

    /** The same key for memory and disk: the one KeyUtils makes of the URL, as ImageLoader.loadCachedStream reads it. */
    static final class UrlKeyProvider implements ImageKeyProvider {
        @Override
        public String getKey(ImageRequest request) {
            return KeyUtils.generateKey(request.getUrl());
        }

        @Override
        public String getDiskKey(ImageRequest request) {
            return KeyUtils.generateKey(request.getUrl());
        }
    }

    /** Raw bytes in memory up to a byte limit, least recently used first out. */
    static final class MemoryRawCache implements RawCache {
        private final LruCache<String, byte[]> cache;

        /**
         * LruCache rejects a size of zero or less, hence the floor of one.
         */
        MemoryRawCache(int maxBytes) {
            // A limit of 0 keeps nothing: every entry is larger than one byte.
            cache = new LruCache<String, byte[]>(Math.max(maxBytes, 1)) {
                @Override
                protected int sizeOf(String key, byte[] value) {
                    // Entries are weighed by their length, so the limit is a byte budget. With a
                    // limit of 1000, storing 600 bytes and then 500 bytes evicts the 600-byte
                    // entry, since 1100 exceeds 1000.
                    return value.length;
                }
            };
        }

        @Override
        public byte[] get(String key) {
            // A hit also marks the entry as recently used, which delays its eviction.
            return cache.get(key);
        }

        @Override
        public void put(String key, byte[] value) {
            cache.put(key, value);
        }
    }

    /** Raw bytes as one file a key in the cache folder. */
    static final class FileRawDiskCache implements RawDiskCache {
        private final File dir;

        FileRawDiskCache(File dir) {
            this.dir = dir;
        }

        @Override
        public byte[] get(String key) {
            // The key is used as the file name as it stands; KeyUtils keys are 32 hex characters.
            File file = new File(dir, key);
            try {
                // A missing file or a read error gives null, which loadRaw treats as a miss and
                // goes to the network.
                return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public void put(String key, byte[] value) {
            // The folder is recreated on each write in case it was removed.
            dir.mkdirs();
            // A failed write is only logged, so the load still succeeds with the bytes it fetched.
            try (FileOutputStream out = new FileOutputStream(new File(dir, key))) {
                out.write(value);
            } catch (IOException e) {
                Logger.e("ImageEngine", "disk cache write failed: " + e);
            }
        }

        @Override
        public InputStream open(String key) {
            File file = new File(dir, key);
            try {
                // The stream belongs to the caller, who must close it; a missing file gives null.
                return file.isFile() ? new FileInputStream(file) : null;
            } catch (IOException e) {
                return null;
            }
        }
    }
}
