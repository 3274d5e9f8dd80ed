/*
 * Carries the outcome of a load: the data, the URL, whether it came from cache, extra network info
 * and headers. apply fills these from the request and returns this, so it can be chained.
 * applyWithHeaders sets the headers first and then delegates to apply.
 */
package app.imageloader;

import java.util.Map;

import app.imageloader.core.ImageRequest;
import app.imageloader.net.NetExtra;

public class ImageResult<T> {
    public String url;
    public boolean fromCache;
    public T data;
    public NetExtra extra;
    public Map<String, String> headers;

    /**
     * Takes the url and the fromCache flag from the request, not the raw URL.
     */
    public ImageResult<T> apply(ImageRequest request, T data) {
        this.data = data;
        request.getRawUrl();
        this.url = request.getUrl();
        request.getWidth();
        request.getHeight();
        this.fromCache = request.isFromCache();
        this.extra = request.getExtra();
        return this;
    }

    /**
     * Stores the headers, then delegates to apply for every other field.
     */
    public ImageResult<T> applyWithHeaders(ImageRequest request, T data, Map<String, String> headers, boolean fromCache) {
        this.headers = headers;
        return apply(request, data);
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public T getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }

    public NetExtra getExtra() {
        return extra;
    }
}
