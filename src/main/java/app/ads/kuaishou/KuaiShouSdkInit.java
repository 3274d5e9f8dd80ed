package app.ads.kuaishou;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;

/** Inits Kuaishou's ad SDK once, with the app id of the first splash request. */
public final class KuaiShouSdkInit {
    private static boolean initialized;

    private KuaiShouSdkInit() {
    }

    public static synchronized void init(Context context, String appId) {
        if (initialized) return;
        KsAdSDK.init(context, appId);
        initialized = true;
    }
}
