package support.app.policy;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the system shows this app's toasts: they are suppressed while its notifications are off.
 */
public class ToastPolicy {
    private final Context context;

    private ToastPolicy(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ToastPolicy from(Context ctx) {
        return new ToastPolicy(ctx);
    }

    public boolean isEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
