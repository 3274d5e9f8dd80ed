/*
 * Shows text as a short toast. Toast needs to be called from a thread that has a Looper, usually
 * the main thread.
 */
package ad.sdk.base.common.ui;

import android.content.Context;
import android.widget.Toast;

/** A short toast. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
