package app.jsbridge;

/**
 * Kind of a JS method registered with the bridge.
 */
public enum JsMethodType {
}
