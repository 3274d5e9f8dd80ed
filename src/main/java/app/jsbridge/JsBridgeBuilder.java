/*
 * Collects the settings for a JsBridge through chained setters and public fields. build runs
 * validate first and constructs the bridge only when the settings pass. A converter must be
 * supplied through setParamConverter, because validate rejects a null jsonConverter. The host sets
 * are final and insertion-ordered, so callers add to them rather than replace them.
 */
package app.jsbridge;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.LinkedHashSet;
import java.util.Set;

public class JsBridgeBuilder {
    public Context context;
    /**
     * The default name is non-empty, so the interface-name check in validate passes unless a
     * caller clears it.
     */
    public String interfaceName = "IESJSBridge";
    public String host = "host";
    public final Set<String> allowedHosts = new LinkedHashSet<>();
    public final Set<String> allowedMethods = new LinkedHashSet<>();
    public boolean debugEnabled;
    public WebView webView;
    public JsCallback callback;
    public boolean fallbackEnabled;
    public JsStepListener stepListener;
    public JsResult jsResult;
    public boolean headless;
    public boolean initialized;
    public JsonConverter jsonConverter;
    public JsLogger logger;
    public boolean logEnabled;

    public JsBridgeBuilder(WebView webView) {
        this.webView = webView;
    }

    /**
     * 启用fallback策略
     */
    public JsBridgeBuilder enableFallback() {
        this.fallbackEnabled = true;
        return this;
    }

    public JsBridgeBuilder setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }

    public JsBridge build() {
        validate();

        JsBridge jsBridge = new JsBridge(this);
        return jsBridge;
    }

    public JsBridgeBuilder setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
        return this;
    }

    public JsBridgeBuilder setLogger(JsLogger logger) {
        this.logger = logger;
        return this;
    }

    public JsBridgeBuilder setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
        return this;
    }

    /**
     * Wraps the given converter in a JsonConverter, which validate requires before build.
     */
    public JsBridgeBuilder setParamConverter(ParamConverter paramConverter) {
        this.jsonConverter = JsonConverter.of(paramConverter);
        return this;
    }

    /**
     * Throws in three cases. The first is no WebView while not headless and with no logger. The
     * second is a WebView with an empty interface name. The third is no converter. For example, a
     * builder made with a WebView and never given setParamConverter throws here.
     */
    public final void validate() {
        if ((webView == null && !headless && logger == null)
                || (TextUtils.isEmpty(interfaceName) && webView != null)
                || jsonConverter == null) {
            throw new IllegalArgumentException("Requested arguments aren't set properly when building JsBridge.");
        }
    }
}
