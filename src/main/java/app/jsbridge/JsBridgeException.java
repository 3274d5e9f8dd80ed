/*
 * Checked exception carrying an integer error code, optionally with a message.
 */
package app.jsbridge;

public class JsBridgeException extends Exception {
    public int errorCode;

    public JsBridgeException(int code) {
        super();
        this.errorCode = code;
    }

    public JsBridgeException(int code, String msg) {
        super(msg);
        this.errorCode = code;
    }
}
