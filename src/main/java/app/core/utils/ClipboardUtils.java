/*
 * Copies plain text to the system clipboard, doing nothing when the context is null or gives no
 * clipboard service.
 */
package app.core.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Puts text on the clipboard. */
public final class ClipboardUtils {
    private ClipboardUtils() {
    }

    public static void copy(Context context, String text) {
        ClipboardManager manager = context == null ? null : (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // The clip label is null; only the text is set.
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }
}
