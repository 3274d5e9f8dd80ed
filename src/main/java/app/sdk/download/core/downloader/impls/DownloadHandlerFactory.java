package app.sdk.download.core.downloader.impls;

import app.download.api.CardHandler;
import app.download.impl.DownloadTaskHandler;

/**
 * The task handler of this process and the one of DownloadHandleService's process.
 */
public class DownloadHandlerFactory {
    private static final CardHandler MAIN = new DownloadTaskHandler(false);
    private static final CardHandler MULTI = new DownloadTaskHandler(true);

    public static CardHandler getHandler(boolean multiProcess) {
        return multiProcess ? MULTI : MAIN;
    }
}
