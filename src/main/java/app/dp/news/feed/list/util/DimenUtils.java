/*
 * Converts between dp and pixels using the display density of the app-wide context. It also reads
 * the screen size and status bar height from a given context, and sets a view's visibility only
 * when the view is not null.
 */
package app.dp.news.feed.list.util;

import android.content.Context;

import app.dp.news.feed.list.core.AppContext;

/** dp and px by the screen's density. */
public final class DimenUtils {
    private DimenUtils() {
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 10 dp is 27.5 and becomes 28.
     */
    public static int dp2px(float dp) {
        return Math.round(dp * AppContext.get().getResources().getDisplayMetrics().density);
    }

    public static int px2dp(float px) {
        return Math.round(px / AppContext.get().getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An identifier of 0 means the platform has no such dimen, so the height falls back to 0.
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    public static void setVisibility(android.view.View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }
}
