package app.util;

import android.text.TextUtils;

/** How a feed places its ads. */
public final class AdUtils {
    private AdUtils() {
    }

    /** A feed mode other than the plain one (0) shows its items without ad slots. */
    public static boolean isSpecialMode(int feedMode) {
        return feedMode != 0;
    }

    /** Whether the feed's ad slots are native ones: a native ad code is set. */
    public static boolean hasNativeAd(String adCodeId, String nativeAdCodeId) {
        return !TextUtils.isEmpty(nativeAdCodeId);
    }
}
