package app.longlink.client.core.exception;

/**
 * The server refused the connection's params, or there is no server address.
 */
public class InvalidParamsException extends LongLinkException {
    public InvalidParamsException(String message) {
        super(message);
    }
}
