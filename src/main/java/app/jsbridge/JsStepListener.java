package app.jsbridge;

/** Hears a bridge's steps; JsBridgeBuilder holds it for the bridge. */
public interface JsStepListener {
}
