package app.download.api;

/**
 * Gives each download (its URL and folder) its id.
 */
public interface KeyValueStore {
    int getInt(String key, String storeName);
}
