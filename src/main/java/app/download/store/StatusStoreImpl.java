package app.download.store;

import app.download.api.StatusStore;

/**
 * The status store of the independent process.
 */
public class StatusStoreImpl implements StatusStore {
}
