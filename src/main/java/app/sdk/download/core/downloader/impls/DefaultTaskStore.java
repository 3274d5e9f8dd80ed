package app.sdk.download.core.downloader.impls;

import app.download.api.TaskStore;

/**
 * The default task store.
 */
public class DefaultTaskStore implements TaskStore {
}
