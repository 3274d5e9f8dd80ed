/*
 * A web view interrupt that, on attach, wires an EmbedAdLoader into an EmbedAdBuilder and creates
 * a WebListener for the web view. Page-start events reach that listener only when the instance was
 * built with locked true. Forwarding can happen only after attach, because the listener stays null
 * until then.
 */
package app.ad.embed.web;

import android.content.Context;
import android.webkit.WebView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.lifecycle.LifecycleOwner;

import com.pipe.ext.service.web.WebViewInterrupt;
import com.webad.sdk.core.EmbedAdBuilder;
import com.webad.sdk.core.WebListener;

public final class InterruptWebListener implements WebViewInterrupt {
    public final boolean locked;
    /**
     * Null until attach. After attach, the builder and the listener reference each other.
     */
    public WebListener listener;

    public InterruptWebListener(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        if (this.locked) {
            WebListener webListener = this.listener;
            if (webListener != null) {
                webListener.onPageStarted(view, url);
            }
        }
    }

    @Override
    public void attach(Context context, LifecycleOwner owner, WebView webView) {
        EmbedAdLoader embedAdLoader = new EmbedAdLoader();
        EmbedAdBuilder embedAdBuilder = new EmbedAdBuilder();
        embedAdBuilder.setLoader(embedAdLoader);
        this.listener = WebListener.Companion.create(webView, embedAdBuilder);
        embedAdBuilder.setWebListener(this.listener);
    }

    public InterruptWebListener(boolean locked, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask picks the default. With mask 1, which WebViewInterruptServerImpl passes,
        // locked becomes false whatever value is given; with mask 0, the given value is kept.
        this((mask & 1) != 0 ? false : locked);
    }
}
