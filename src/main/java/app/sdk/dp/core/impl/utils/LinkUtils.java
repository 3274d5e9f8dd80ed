/*
 * Both checks trim the link first. So "  " counts as empty, and surrounding spaces do not fail the
 * URL match.
 */
package app.sdk.dp.core.impl.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks of a link the user typed.
 */
public class LinkUtils {

    public static boolean isEmpty(String link) {
        return TextUtils.isEmpty(link == null ? null : link.trim());
    }

    public static boolean isValidLink(String link) {
        // A null link is never valid.
        return link != null && Patterns.WEB_URL.matcher(link.trim()).matches();
    }
}
