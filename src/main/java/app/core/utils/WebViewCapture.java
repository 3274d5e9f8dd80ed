/*
 * Draws what a WebView currently shows into a new RGB_565 bitmap the size of the view. It returns
 * null for a null or unmeasured view.
 */
package app.core.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.WebView;

/** A picture of what a WebView shows now. */
public final class WebViewCapture {
    private WebViewCapture() {
    }

    public static Bitmap capture(WebView webView) {
        // A zero width or height would make createBitmap throw.
        if (webView == null || webView.getWidth() <= 0 || webView.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.RGB_565);
        webView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
