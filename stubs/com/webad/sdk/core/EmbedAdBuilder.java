/*
 * Stand-in for the web-embed ad module (com.webad.sdk.core), which no registry serves: builds an
 * embed (a frame laid over the top of the WebView) and hands it to the app's loader.
 */
package com.webad.sdk.core;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.webad.sdk.core.embed.AdType;
import com.webad.sdk.core.embed.EmbedLoader;

public final class EmbedAdBuilder {
    private EmbedLoader loader;

    public void setLoader(EmbedLoader loader) {
        this.loader = loader;
    }

    /** The listener holds the builder; the builder needs no handle on it. */
    public void setWebListener(WebListener webListener) {
    }

    /** Adds a new embed to the web view, replacing the one it holds, and asks the loader to fill it. */
    void embed(WebView webView) {
        if (loader == null) return;
        FrameLayout container = webView.findViewWithTag(this);
        if (container != null) webView.removeView(container);
        FrameLayout embed = new FrameLayout(webView.getContext());
        embed.setTag(this);
        webView.addView(embed, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loader.loadAd(embed, () -> webView.removeView(embed), AdType.INNER_EMBED);
    }
}
