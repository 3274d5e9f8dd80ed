/*
 * Chainable builder of WebView settings, applied in one call to apply.
 */
package sdk.dp.core.feature.webkit.helper;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** The settings a content page gives its WebView: script on, and cache, zoom and overview as chosen. */
public final class WebViewSettings {
    /**
     * All three flags start true, so of(ctx).apply(view) with no setters enables cache, zoom and
     * overview.
     */
    private boolean cacheEnabled = true;
    private boolean zoomEnabled = true;
    private boolean overviewEnabled = true;

    public static WebViewSettings of(Context context) {
        return new WebViewSettings();
    }

    /**
     * Each setter returns this so calls can be chained before apply.
     */
    public WebViewSettings setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
        return this;
    }

    public WebViewSettings setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
        return this;
    }

    public WebViewSettings setOverviewEnabled(boolean enabled) {
        overviewEnabled = enabled;
        return this;
    }

    public void apply(WebView webView) {
        // A null WebView is a no-op.
        if (webView == null) return;
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on whatever the flags say.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // LOAD_DEFAULT uses the cache as the HTTP headers allow. LOAD_NO_CACHE always goes to the
        // network.
        settings.setCacheMode(cacheEnabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(zoomEnabled);
        settings.setBuiltInZoomControls(zoomEnabled);
        settings.setLoadWithOverviewMode(overviewEnabled);
        // Wide viewport is paired with overview mode, so the page is zoomed out to fit its wide
        // layout width.
        settings.setUseWideViewPort(overviewEnabled);
    }
}
