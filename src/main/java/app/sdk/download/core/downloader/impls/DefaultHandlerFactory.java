package app.sdk.download.core.downloader.impls;

import app.download.api.DownloadHandler;

/**
 * The default handler of the other process.
 */
public class DefaultHandlerFactory implements DownloadHandler {
    /** The engine's notification listener changed; this handler keeps none. */
    public void notifyListenerChanged() {
    }
}
