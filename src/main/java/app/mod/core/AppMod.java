package app.mod.core;

import android.app.Application;

/**
 * Holds the running Application for module code that has no context of its own; the Application
 * hands itself over at launch.
 */
public final class AppMod {
    public static final AppMod instance = new AppMod();

    private Application application;

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
