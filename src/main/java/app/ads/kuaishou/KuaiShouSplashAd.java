/*
 * Loads a Kuaishou splash ad for a numeric placement and, when one arrives, stores it in a static
 * field and starts a separate activity to show it. Every load result is reported through
 * AdItem.reportTrack under "kuaishou". The static currentAd and placementId are shared across
 * instances and with the load callbacks, so a second openSplash overwrites the placement that
 * earlier callbacks report.
 */
package app.ads.kuaishou;

import android.content.Intent;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.iia.l.RqkNn;

import ad.session.AdHub;
import ad.session.AdItem;

public class KuaiShouSplashAd {

    public String logTag = "KuaiShouSpalsh";

    /**
     * Set just before the display activity starts, and replaced on each successful load.
     */
    public static KsSplashScreenAd currentAd = null;

    public static String placementId;

    /**
     * The intent is built on the application context but started from the current activity. The
     * AdItem extra is added only when non-null, and the load callback passes null.
     */
    public static void startSplashActivity(final KsSplashScreenAd splashAd, AdItem adItem) {
        currentAd = splashAd;
        Intent intent = new Intent(AdHub.instance().getApplication(), RqkNn.class);
        if (adItem != null) {
            intent.putExtra("AD_PARAM", adItem);
        }
        AdHub.instance().getCurrentActivity().startActivity(intent);
    }

    public void openSplash(String code, String appId, String appKey) {
        // the app key is not written to the log
        Log.i(logTag, "openSplash - id = "+code + " appId = "+appId + "  appKey = "+(appKey != null ? "***" : null));

        // A missing code or appId returns before the SDK is initialised. The app key is used only
        // in the log line.
        if (code == null || appId == null) {
            Log.i(logTag,"appId or code is null");
            return;
        }
        Log.i(logTag,"Start load Splash");
        placementId = code;
        KuaiShouSdkInit.init(AdHub.instance().getApplication(), appId);
        // A non-numeric code makes Long.parseLong throw here, after placementId was set and the
        // SDK was initialised.
        KsScene scene = new KsScene.Builder(Long.parseLong(code)).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.i(logTag, "Splash load failed;" + "errorCode=" + errorCode+ ",errorMsg=" + errorMsg);
                // The error code and message are only logged. placementId is read when the
                // callback fires, not when the load started.
                AdItem.reportTrack("kuaishou",AdItem.AdStatus.LOADFAIL,placementId);
            }



            @Override
            public void onRequestResult(int adNumber) {
                Log.i(logTag, "Splash onRequestResult " + adNumber);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                AdItem.AdStatus status = AdItem.AdStatus.LOADFAIL;
                // A null ad is reported as LOADFAIL and starts no activity.
                if (ksSplashScreenAd != null) {
                    Log.i(logTag, "Splash load success");
                    startSplashActivity(ksSplashScreenAd,null);
                    status = AdItem.AdStatus.LOADSUCC;
                } else {
                    Log.i(logTag,"Splash loaded,but is not ready");
                    status = AdItem.AdStatus.LOADFAIL;
                }
                AdItem.reportTrack("kuaishou",status,placementId);
            }
        });
    }
}
