// Stand-in for Pangle's SDK entry (com.bytedance.sdk.openadsdk.TTAdSdk; Pangle is not served): init takes the
// app's config (the stand-in needs none), and the ad manager hands out the ad loader. See PlaceholderAds for what every ad shows.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
