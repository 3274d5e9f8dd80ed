package app.sdk.download.core.downloader.impls;

/**
 * The default task database: the tasks stay in their handlers' memory.
 */
public class DownloadDbProxyImpl implements DownloadDbProxy {
}
