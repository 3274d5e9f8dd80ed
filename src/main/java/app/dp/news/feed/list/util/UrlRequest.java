/*
 * Parses a url once and appends each query parameter with the platform's encoding. Adding the same
 * name twice gives two entries. toString builds the full url each time it is called.
 */
package app.dp.news.feed.list.util;

import android.net.Uri;

/** A url with query parameters added one by one. */
public class UrlRequest {
    private final Uri.Builder builder;

    public UrlRequest(String url) {
        builder = Uri.parse(url).buildUpon();
    }

    public UrlRequest addParam(String name, Object value) {
        // The value goes through String.valueOf, so null is appended as the text "null".
        builder.appendQueryParameter(name, String.valueOf(value));
        return this;
    }

    @Override
    public String toString() {
        return builder.build().toString();
    }
}
