package app.sdk.download.core.downloader.impls;

import app.download.api.KeyValueStore;

/**
 * Download ids: one stable id for each URL and folder.
 */
public class DefaultKeyValueStore implements KeyValueStore {
    @Override
    public int getInt(String key, String storeName) {
        return (key + "\n" + storeName).hashCode();
    }
}
