package app.dp.news.feed.list.util;

import android.content.Context;

import app.dp.news.feed.list.core.AppContext;

/** dp and px by the screen's density. */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int dp2px(float dp) {
        return Math.round(dp * AppContext.get().getResources().getDisplayMetrics().density);
    }

    public static int px2dp(float px) {
        return Math.round(px / AppContext.get().getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
