/*
 * Carries a numeric error code beside the message or cause, so callers can branch on it, as is304
 * does.
 */
package app.download.exception;

/**
 * A download failure with its error code.
 */
public class DownloadException extends Exception {
    public final int errorCode;

    public DownloadException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public DownloadException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
