// Stand-in for Pangle's SDK entry (com.bytedance.sdk.openadsdk.TTAdSdk; Pangle is not served): init keeps the
// app's config, and the ad manager hands out the ad loader. See PlaceholderAds for what every ad shows.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
