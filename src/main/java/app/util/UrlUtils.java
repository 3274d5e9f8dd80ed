package app.util;

import android.net.Uri;

/** Url helpers of the feed API. */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static String encode(String value) {
        return value == null ? "" : Uri.encode(value);
    }
}
