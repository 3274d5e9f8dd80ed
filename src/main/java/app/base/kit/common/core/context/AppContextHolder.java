package app.base.kit.common.core.context;

import android.app.Application;

/**
 * Holds the running application for code that has no context of its own; App's component sets it
 * at launch.
 */
public final class AppContextHolder {
    public static Application application;

    public static Application getApplication() {
        return application;
    }
}
