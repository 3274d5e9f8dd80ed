package app.longlink.client.core.exception;

/**
 * The server went silent past the heartbeat time.
 */
public class HeartbeatTimeoutException extends LongLinkException {
    public HeartbeatTimeoutException(String message) {
        super(message);
    }
}
