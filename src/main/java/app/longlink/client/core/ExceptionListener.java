package app.longlink.client.core;

import app.longlink.client.core.exception.LongLinkException;

/**
 * Receives a long link's failures, on the main thread.
 */
public interface ExceptionListener {
    void onException(LongLinkException e);
}
