/*
 * WebViewClient that forwards page-finished events and main-frame load errors to a
 * WebEventListener.
 */
package sdk.dp.core.feature.content.web;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Passes a WebView's finished pages and failed main loads to its listener. */
public class BaseWebViewClient extends WebViewClient {
    private final WebEventListener listener;

    public BaseWebViewClient(WebEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) listener.onPageFinished(url);
    }

    /**
     * The WebResourceRequest overload, which WebView calls only from API 23 on.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failures of subresources such as images or scripts are dropped. Only the main document's
        // failure is reported.
        if (listener != null && request != null && request.isForMainFrame()) {
            // The description is a CharSequence, and String.valueOf turns a null one into "null".
            listener.onReceivedError(request.getUrl().toString(), error.getErrorCode(), String.valueOf(error.getDescription()));
        }
    }
}
