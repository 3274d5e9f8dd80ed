package app.sdk.download.core.downloader.startup;

import android.content.Context;

import app.download.utils.DownloadEnvironment;

/**
 * Sets the engine's environment up from the app context, once.
 */
public class AppInitializer {
    private static final AppInitializer INSTANCE = new AppInitializer();

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        DownloadEnvironment.init(context);
    }
}
