/*
 * WebChromeClient that forwards onProgressChanged to a WebEventListener.
 */
package sdk.dp.core.feature.content.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Passes a WebView's load progress to its listener. */
public class BaseWebChromeClient extends WebChromeClient {
    private final WebEventListener listener;

    public BaseWebChromeClient(WebEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The listener may be null. The progress value, from 0 to 100, is passed on unchanged.
        if (listener != null) listener.onProgressChanged(newProgress);
    }
}
