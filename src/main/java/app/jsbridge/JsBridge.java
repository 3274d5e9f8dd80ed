package app.jsbridge;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.Type;

import app.core.bridge.JsBridgeListener;
import app.core.bridge.JsMessage;

/**
 * The bridge between a page's script and the app: the page calls {@code <interfaceName>.call(message)} with a JSON
 * message ({@code func}, {@code params}, {@code callbackId}, {@code type} "call" or "event"); the listener hears it on
 * the main thread, and answers go back to the page's {@code <interfaceName>Callback(callbackId, data)}.
 */
public class JsBridge {
    private final JsBridgeBuilder builder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private JsBridgeListener listener;
    private boolean released;

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    JsBridge(JsBridgeBuilder builder) {
        this.builder = builder;
        JsBridgeLogger.setEnabled(builder.logEnabled);
        if (builder.webView != null) {
            builder.webView.addJavascriptInterface(this, builder.interfaceName);
        }
    }

    /** A bridge on the WebView under the default interface name, its params read and written by Gson. */
    public static JsBridge create(WebView webView) {
        final Gson gson = new Gson();
        return new JsBridgeBuilder(webView).setParamConverter(new ParamConverter() {
            @Override
            public <T> T parse(String json, Type type) {
                return gson.fromJson(json, type);
            }

            @Override
            public <T> String serialize(T value) {
                return gson.toJson(value);
            }
        }).build();
    }

    public JsBridge setListener(JsBridgeListener listener) {
        this.listener = listener;
        return this;
    }

    @JavascriptInterface
    public void call(final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatch(message);
            }
        });
    }

    void dispatch(String message) {
        if (builder.logger != null) {
            builder.logger.log(message);
        }
        if (released || listener == null || message == null) {
            return;
        }
        try {
            JSONObject json = builder.jsonConverter.fromJson(message, JSONObject.class);
            JsMessage msg = new JsMessage(json.optString("func"), json.optJSONObject("params"), json.optString("callbackId", null));
            if ("event".equals(json.optString("type"))) {
                listener.onJsEvent(msg.func, msg);
            } else {
                listener.onJsCall(msg.func, msg);
            }
        } catch (Exception e) {
            JsBridgeLogger.logError("bad message: " + message, e);
        }
    }

    /** Sends data to the page's callback for callbackId. */
    public void send(String callbackId, Object data) {
        if (released || builder.webView == null) {
            return;
        }
        String script = "window." + builder.interfaceName + "Callback && window." + builder.interfaceName
                + "Callback(" + JSONObject.quote(callbackId) + "," + builder.jsonConverter.toJson(data) + ")";
        builder.webView.evaluateJavascript(script, null);
    }

    public void release() {
        released = true;
        listener = null;
        if (builder.webView != null) {
            builder.webView.removeJavascriptInterface(builder.interfaceName);
        }
    }
}
