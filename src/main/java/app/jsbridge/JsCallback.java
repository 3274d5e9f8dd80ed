/*
 * Callback with a single call method that takes no arguments.
 */
package app.jsbridge;

public interface JsCallback {
    void call();
}
