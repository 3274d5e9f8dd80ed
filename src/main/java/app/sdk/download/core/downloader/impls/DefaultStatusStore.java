package app.sdk.download.core.downloader.impls;

import app.download.api.StatusStore;

/**
 * The default status store.
 */
public class DefaultStatusStore implements StatusStore {
}
