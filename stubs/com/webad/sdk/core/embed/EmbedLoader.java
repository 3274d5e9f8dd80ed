/*
 * Stand-in for the web-embed ad module (com.webad.sdk.core), which no registry serves: the app's
 * loader that fills an embed's container; closing the Closeable takes the embed away.
 */
package com.webad.sdk.core.embed;

import android.view.ViewGroup;

import java.io.Closeable;

public interface EmbedLoader {
    void loadAd(ViewGroup container, Closeable closeable, AdType adType);
}
