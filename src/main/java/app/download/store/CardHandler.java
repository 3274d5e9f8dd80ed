package app.download.store;

import app.download.api.TaskStore;

/**
 * The task store of the independent process.
 */
public class CardHandler implements TaskStore {
}
