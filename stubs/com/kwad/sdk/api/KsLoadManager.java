// Stand-in for Kuaishou's ad loader (com.kwad.sdk.api.KsLoadManager; Kuaishou's SDK is not served): a splash load
// is filled with a placeholder splash, unless its placement id is named by the test-only system property
// "ad.nofill" (as the vimedia stand-in reads it): then it answers "no fill". Answers come on the main looper.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.vimedia.ad.common.BaseAdapter;

public class KsLoadManager {
    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        String placement = String.valueOf(scene.getPosId());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (BaseAdapter.isNoFill(placement)) {
                listener.onError(40003, "no fill");
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(placement));
        });
    }
}
