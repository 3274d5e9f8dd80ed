package app.jsbridge;

/** A bridge call's result holder; JsBridgeBuilder holds it for the bridge. */
public interface JsResult {
}
