package sdk.dp.core.feature.content.web;

/** What a content page hears from its WebView: load progress, a failed load and a finished page. */
public class WebEventListener {
    public void onProgressChanged(int newProgress) {
    }

    public void onReceivedError(String url, int errCode, String errMsg) {
    }

    public void onPageFinished(String url) {
    }
}
