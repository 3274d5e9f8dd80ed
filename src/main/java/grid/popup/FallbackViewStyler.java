/*
 * Shows the styled view in a short system Toast placed at PopupBase's gravity and offsets, and
 * does nothing when no view is set. Unlike PopupBase.apply, it neither joins the showing list nor
 * schedules its own dismiss.
 */
package grid.popup;

import android.content.Context;
import android.widget.Toast;

/**
 * The system toast, carrying the styled view.
 */
public class FallbackViewStyler extends PopupBase {
    private static boolean fallback;

    public FallbackViewStyler(Context context) {
        super(context);
    }

    public static boolean isFallback() {
        return fallback;
    }

    @Override
    public void apply() {
        if (getView() == null) {
            return;
        }
        Toast toast = new Toast(context);
        toast.setView(getView());
        toast.setGravity(getGravity(), getOffsetX(), getOffsetY());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
