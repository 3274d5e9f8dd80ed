package app.dp.news.feed.list.core;

import android.content.Context;

import app.base.core.common.AppEnv;

/** The app's context, for code that has none at hand. */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return AppEnv.INSTANCE.getContext();
    }

    public static Context getContext() {
        return AppEnv.INSTANCE.getContext();
    }
}
