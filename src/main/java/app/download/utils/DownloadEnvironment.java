/*
 * Records the app's package and process names once init has run, and answers process and thread
 * checks from them. It also holds stateless helpers for response headers, namely cache validators,
 * range support, max-age and Content-Range totals, plus copies of segment lists.
 */
package app.download.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.cache.headers.DownloadSegment;
import app.sdk.crash.core.util.ProcessInfoProvider;
import app.download.exception.DownloadException;
import app.sdk.download.core.downloader.model.HttpHeader;
import app.sdk.download.core.downloader.network.HttpResponse;

/**
 * Which process and thread the engine runs on, and the header rules of its responses.
 */
public class DownloadEnvironment {
    /** The process that DownloadHandleService runs in (its android:process). */
    public static final String SUB_PROCESS_SUFFIX = ":downloader";
    private static final Pattern MAX_AGE = Pattern.compile("max-age=(\\d+)");
    /**
     * Both names are null until init runs.
     */
    private static volatile String processName;
    private static volatile String packageName;

    public static void init(Context context) {
        packageName = context.getPackageName();
        // On API 28 and later the platform supplies the process name; older versions ask
        // ProcessInfoProvider.
        processName = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : ProcessInfoProvider.getProcessName(context);
    }

    public static boolean isMainProcess() {
        // An empty or missing process name, as before init, counts as the main process.
        return TextUtils.isEmpty(processName) || processName.equals(packageName);
    }

    public static boolean isSubProcess() {
        // False before init, because the name is still null.
        return processName != null && processName.endsWith(SUB_PROCESS_SUFFIX);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Builds new segments from start, end and current only, so changing the copy leaves the
     * originals unchanged.
     */
    public static List<DownloadSegment> copySegments(List<DownloadSegment> segments) {
        List<DownloadSegment> copy = new ArrayList<>();
        for (DownloadSegment segment : segments) {
            copy.add(new DownloadSegment(segment.start, segment.end, segment.current));
        }
        return copy;
    }

    public static boolean is304(Exception e) {
        return e instanceof DownloadException && ((DownloadException) e).errorCode == 304;
    }

    public static boolean hasCacheHeader(List<HttpHeader> headers) {
        if (headers != null) {
            for (HttpHeader header : headers) {
                // Header names are compared case-insensitively, and either conditional validator
                // is enough.
                if ("If-None-Match".equalsIgnoreCase(header.name) || "If-Modified-Since".equalsIgnoreCase(header.name)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isCacheableStatus(int code) {
        return code == 200 || code == 206 || code == 304;
    }

    public static String getHeaderField(HttpResponse response, String name) {
        return response.getHeader(name);
    }

    public static boolean supportsRanges(int code, String acceptRanges) {
        // A 206 alone is enough; with any other code, Accept-Ranges must be bytes.
        return code == 206 || "bytes".equalsIgnoreCase(acceptRanges);
    }

    public static long readMaxAge(HttpResponse response) {
        return parseMaxAge(response.getHeader("Cache-Control"));
    }

    /** Seconds of Cache-Control's max-age, 0 when there is none. */
    public static long parseMaxAge(String cacheControl) {
        if (cacheControl == null) {
            return 0;
        }
        Matcher m = MAX_AGE.matcher(cacheControl);
        // Takes the first match's digits: for example, "no-cache, max-age=600" gives 600. Digits
        // too large for a long make parseLong throw.
        return m.find() ? Long.parseLong(m.group(1)) : 0;
    }

    /** The total of "bytes start-end/total", -1 when it is "*" or unreadable. */
    public static long parseTotalLength(String contentRange) {
        int slash = contentRange.lastIndexOf('/');
        try {
            return Long.parseLong(contentRange.substring(slash + 1).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A chunked response carries no length. */
    public static boolean hasUnknownLength(HttpResponse response) {
        return "chunked".equalsIgnoreCase(response.getHeader("Transfer-Encoding"));
    }

    public static boolean isUnknownLength(long value) {
        // Any negative value counts as unknown, including the -1 returned above.
        return value < 0;
    }
}
