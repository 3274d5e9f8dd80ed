package app.core.bridge;

/** Hears a page's calls (answered through the message's callback) and events through the JS bridge. */
public interface JsBridgeListener {
    void onJsCall(String nativeName, JsMessage data);

    void onJsEvent(String nativeName, JsMessage data);
}
