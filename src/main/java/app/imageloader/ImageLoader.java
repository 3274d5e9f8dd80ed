/*
 * Static entry point to the image loader. load hands back a request builder seeded with a URL.
 * loadCachedStream reads stored bytes from the raw memory cache and then from the raw disk cache,
 * without decoding them. init sets the initialized flag and starts ImageEngine, which
 * loadCachedStream relies on.
 */
package app.imageloader;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import app.imageloader.core.ImageEngine;
import app.log.Logger;
import app.imageloader.core.ImageRequest;
import app.imageloader.core.util.KeyUtils;

public class ImageLoader {
    /**
     * Volatile, so a set made in init is seen by other threads. Until it is set, loadCachedStream
     * returns null.
     */
    public static volatile boolean initialized = false;

    /// <summary>
    /// 加载图片
    /// </summary>
    public static ImageRequestBuilder load(String url) {
        // The ImageRequest.Builder is returned as an ImageRequestBuilder.
        ImageRequest.Builder builder = new ImageRequest.Builder();
        builder.url(url);
        return builder;
    }

    /// <summary>
    /// 从缓存读取图片原始数据（不会有图片解码）
    /// </summary>
    public static InputStream loadCachedStream(String url, String key) {
        if (!initialized) {
            return null;
        }
        // A non-empty key is used as given. Otherwise the key is derived from the url, and the
        // method returns null when both are empty.
        if (TextUtils.isEmpty(key)) {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            key = KeyUtils.generateKey(url);
        }
        byte[] cacheFromMem = ImageEngine.getInstance().getRawCache().get(key);
        // A memory hit is wrapped in a stream over the byte array. A miss falls through to the
        // disk cache, whose open result is returned as is.
        if (cacheFromMem != null){
            return new ByteArrayInputStream(cacheFromMem);
        }
        InputStream inDisk = ImageEngine.getInstance().getRawDiskCache().open(key);
        return inDisk;
    }


    public static void init(Context context, ImageLoaderConfig config) {
        // A repeated call only logs here; it still runs the steps below and calls ImageEngine.init
        // again.
        if (initialized) {
            Logger.d("ImageLoader", "already init!");
        }
        initialized = true;
        // A null config is replaced by the defaults from ImageLoaderConfig.create.
        if (config == null) {
            config = ImageLoaderConfig.create(context);
        }
        ImageEngine.init(context, config);
    }
}
