/*
 * Groups nested helpers. ViewUtils forwards view removal to app.ui.util.ViewUtils and reads the
 * orientation, and DensityUtils converts dp to pixels.
 */
package ad.util;

import android.content.Context;
import android.view.View;

/** The agents' view and size helpers. */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    public static final class ViewUtils {
        private ViewUtils() {
        }

        public static void removeFromParent(View view) {
            app.ui.util.ViewUtils.removeFromParent(view);
        }

        /**
         * Makes the same call as removeFromParent; both names reach one helper.
         */
        public static void removeView(View view) {
            app.ui.util.ViewUtils.removeFromParent(view);
        }

        public static boolean isPortrait(Context context) {
            // Anything but landscape counts as portrait, including an undefined orientation.
            return context.getResources().getConfiguration().orientation != android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        }
    }

    public static final class DensityUtils {
        private DensityUtils() {
        }

        /** Rounded to the nearest pixel: 50 dp at density 2.75 gives 138 px. */
        public static int dpToPx(Context context, float dp) {
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
