/*
 * Holds the process-wide DownloaderManager that the facade's static entry point uses, and routes
 * builder-based configuration into DownloadEngine. getInstance creates a plain instance after
 * setting the app context. init either adopts an instance from the builder or initializes engine
 * components.
 */
package app.download.api;

import android.content.Context;

import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder;

public class DownloaderManager extends DownloaderFacade {
    /**
     * volatile so that the double-checked read in getInstance sees a fully constructed instance.
     */
    public static volatile DownloaderManager sInstance;

    static {
        // Runs once at class load, so the engine's service creator is registered before any
        // instance exists or getInstance is called.
        DownloadEngine.setIndependentServiceCreator(new ServiceFactoryImpl());
        DownloaderManager.sInstance = null;
    }

    public DownloaderManager(DownloaderBuilder downloaderBuilder) {
        DownloadEngine.initComponents(downloaderBuilder);
    }

    public DownloaderManager() {
    }

    public static DownloaderManager getInstance(Context context) {
        if (DownloaderManager.sInstance == null) {
            synchronized (DownloaderManager.class) {
                if (DownloaderManager.sInstance == null) {
                    // The context reaches the engine only on first creation; contexts passed in
                    // later calls are ignored.
                    DownloadEngine.initAppContext(context);
                    DownloaderManager.sInstance = new DownloaderManager();

                }
            }
        }
        return DownloaderManager.sInstance;
    }

    public static synchronized void init(DownloaderBuilder builder, boolean isReset) {
        if (builder == null) {
            return;
        }
        if (DownloaderManager.sInstance == null) {
            // With no singleton yet, the builder's o0o00O() result becomes the singleton, and
            // components are not initialized in this call.
            DownloaderManager.sInstance = builder.o0o00O();
            return;
        }
        // With an existing singleton, the first init initializes components. A later call
        // reinitializes them synchronously only when isReset is true, and otherwise does nothing.
        if (!DownloadEngine.isComponentInitialized()) {
            DownloadEngine.initComponents(builder);
        } else if (isReset) {
            DownloadEngine.initComponentsSync(builder);
        }
    }
}
