package app.core.ad;

import android.view.View;
import android.view.ViewGroup;

/** Readies an ad slot that has been given its ad view. */
public final class AdViewUtils {
    private AdViewUtils() {
    }

    /** The slot shows again (a failed render may have hidden it). */
    public static void decorate(ViewGroup slot) {
        if (slot != null) {
            slot.setVisibility(View.VISIBLE);
        }
    }
}
