// Stand-in for Kuaishou's SDK entry (com.kwad.sdk.api.KsAdSDK; Kuaishou's SDK is not served): init keeps the app
// id; the loader serves the stand-in's ads.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
