/*
 * Wraps one network response together with its cache key and status code, and answers cache
 * questions about it (cacheability, validators, range support, lengths) through
 * DownloadEnvironment helpers. The public maxAge and totalLength fields are filled lazily on first
 * use. getTotalLength calls isUnknownLength, which may call getMaxAge, so reading the length can
 * also fill maxAge.
 */
package app.cache.headers;

import android.text.TextUtils;

import java.io.IOException;

import app.sdk.download.core.downloader.network.NetworkResponse;
import app.download.utils.DownloadEnvironment;
import app.download.utils.DownloadUtils;

public class ResponseHeaders {

    public final String key;
    public final NetworkResponse response;
    public final int statusCode;

    public long maxAge;
    public long totalLength;

    public ResponseHeaders(String key, NetworkResponse response) throws IOException {
        this.key = key;
        this.statusCode = response.getResponseCode();
        this.response = response;
    }

    public boolean isCacheable() {
        return DownloadEnvironment.isCacheableStatus(statusCode);
    }

    public String getLastModified() {
        String value = DownloadEnvironment.getHeaderField(response, "last-modified");
        // Falls back to the capitalised header name only when the lowercase lookup gives null or
        // an empty string.
        if (TextUtils.isEmpty(value)) value = DownloadEnvironment.getHeaderField(response, "Last-Modified");
        return value;
    }

    public String getCacheControl() {
        return DownloadEnvironment.getHeaderField(response, "Cache-Control");
    }

    public String getContentType() {
        return response.getHeader("Content-Type");
    }

    public boolean acceptsRanges() {
        return DownloadEnvironment.supportsRanges(statusCode, response.getHeader("Accept-Ranges"));
    }

    public String getContentRange() {
        return DownloadEnvironment.getHeaderField(response, "Content-Range");
    }

    public String getEtag() {
        return response.getHeader("Etag");
    }

    public long getMaxAge() {
        // Only a positive result is kept, so a zero or negative max age is read again on every
        // call.
        if (maxAge <= 0) maxAge = DownloadEnvironment.readMaxAge(response);
        return maxAge;
    }

    /**
     * Unlike getMaxAge, this parses Cache-Control on every call and does not store the result.
     */
    public long parseMaxAge() {
        return DownloadEnvironment.parseMaxAge(getCacheControl());
    }

    /** Total length from Content-Range, or -1 when the length is unknown. */
    public long getTotalLength() {
        // When the length is known but Content-Range is empty, the field is returned unchanged,
        // which is 0 on a fresh instance.
        if (totalLength <= 0) {
            long length;
            if (!isUnknownLength()) {
                String contentRange = getContentRange();
                if (!TextUtils.isEmpty(contentRange)) {
                    length = DownloadEnvironment.parseTotalLength(contentRange);
                    totalLength = length;
                }
            } else {
                length = -1;
                totalLength = length;
            }
        }
        return totalLength;
    }

    public boolean isUnknownLength() {
        // Flag 8 chooses between checking the response directly and deriving the answer from the
        // max age.
        return DownloadUtils.isFlagEnabled(8)
                ? DownloadEnvironment.hasUnknownLength(response)
                : DownloadEnvironment.isUnknownLength(getMaxAge());
    }
}
