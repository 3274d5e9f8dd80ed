// Stand-in for Kuaishou's SDK entry (com.kwad.sdk.api.KsAdSDK; Kuaishou's SDK is not served): init takes the app
// id (the stand-in needs none); the loader serves the stand-in's ads.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static void init(Context context, String id) {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
