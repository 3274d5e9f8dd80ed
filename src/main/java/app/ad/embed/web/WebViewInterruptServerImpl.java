/*
 * A routed service that creates web view interrupts by key. The key lock yields an
 * InterruptWebListener with locked false, and every other key yields an interrupt that ignores all
 * calls.
 */
package app.ad.embed.web;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tz.gg.pipe.web.WebViewInterruptServer;

import androidx.lifecycle.LifecycleOwner;

import com.pipe.ext.service.web.WebViewInterrupt;

@Route(path = "/pipeext/web/interrupt")
public final class WebViewInterruptServerImpl implements WebViewInterruptServer {

    @Override
    public void init(Context context) {

    }

    @Override
    public WebViewInterrupt createInterrupt(String key) {
        // Each hash case is backed by an equals check, so a different key with a colliding hash
        // still falls through to the no-op interrupt.
        switch (key.hashCode()) {
            case 3327275:
                if (key.equals("lock")) {
                    return new InterruptWebListener(false, 1, null);
                }
                break;
        }
        return new NoOpWebViewInterrupt();
    }

    /**
     * Returned for unknown keys, so callers always receive a non-null interrupt whose methods do
     * nothing.
     */
    public static final class NoOpWebViewInterrupt implements WebViewInterrupt {
        @Override
        public void onPageStarted(WebView view, String url) {
        }

        @Override
        public void attach(Context context, LifecycleOwner owner, WebView webView) {
        }
    }
}
