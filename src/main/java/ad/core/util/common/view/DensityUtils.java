package ad.core.util.common.view;

import android.content.Context;

/** Converts dp to pixels with the context's display density. */
public final class DensityUtils {
    private DensityUtils() {
    }

    /** Rounded to the nearest pixel: 50 dp at density 2.75 gives 138 px. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
