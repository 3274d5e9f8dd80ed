/*
 * Starts activities from any Context and reports the outcome as a boolean instead of throwing. A
 * null context or a finishing Activity is refused up front. Outside an Activity, the intent gets
 * FLAG_ACTIVITY_NEW_TASK and, by default, is first sent as a one-shot immutable PendingIntent. If
 * that send fails, it falls back to a direct startActivity. Every failure is logged and returns
 * false.
 */
package app.util2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.log.Logger;

public class IntentLauncher {
    /**
     * Pre-incremented before each PendingIntent is built, so each request in the process gets a
     * distinct code, starting from 1.
     */
    public static int requestCode;
    public static Logger.Tagged LOG = Logger.getLogger("utils");

    public static boolean startActivity(Context c, Class cls) {
        return startActivityChecked(c, cls, true);
    }

    public static boolean startActivityChecked(Context c, Class cls, boolean usePendingIntent) {
        if (c == null) return false;
        if (c instanceof Activity && ((Activity) c).isFinishing()) return false;
        Intent intent = new Intent(c, cls);
        return startActivitySafely(c, intent, usePendingIntent);
    }

    public static boolean startActivitySafely(Context c, Intent intent, boolean usePendingIntent) {
        if (!(c instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (usePendingIntent) {
                PendingIntent pending = PendingIntent.getActivity(c, ++requestCode, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                try {
                    pending.send();
                    return true;
                } catch (Throwable e) {
                    LOG.error("pending send fail: " + e);
                }
            }
            // Reached when no PendingIntent was requested or when sending it threw.
            try {
                c.startActivity(intent);
                return true;
            } catch (Throwable e) {
                LOG.error("fallback start activity fail: " + e);
                return false;
            }
        }

        try {
            c.startActivity(intent);
            return true;
        } catch (Throwable e) {
            LOG.error("start activity fail: " + e);
            return false;
        }
    }
}
