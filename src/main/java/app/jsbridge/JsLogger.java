package app.jsbridge;

/** Where a bridge writes the messages it receives (the only output of a bridge without a WebView). */
public interface JsLogger {
    void log(String message);
}
