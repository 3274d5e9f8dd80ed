package startup.context;

import android.content.Context;

/** Keeps the application's base context from attachBaseContext on, for the SDK code that runs before onCreate. */
public final class ContextInitializer {
    private static Context context;

    private ContextInitializer() {
    }

    public static void attach(Context base) {
        context = base;
    }

    public static Context getContext() {
        return context;
    }
}
