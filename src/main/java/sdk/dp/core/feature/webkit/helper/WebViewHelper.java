package sdk.dp.core.feature.webkit.helper;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

/** Takes a WebView off the screen and frees it when its page goes. */
public final class WebViewHelper {
    private WebViewHelper() {
    }

    public static void clear(Context context, WebView webView) {
        if (webView == null) return;
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
    }

    public static void destroy(WebView webView) {
        if (webView != null) webView.destroy();
    }
}
