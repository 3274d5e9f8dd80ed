package app.longlink.client.core.exception;

/**
 * A long link's failure.
 */
public class LongLinkException extends Exception {
    public LongLinkException(String message) {
        super(message);
    }
}
