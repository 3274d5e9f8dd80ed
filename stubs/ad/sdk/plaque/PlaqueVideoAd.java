// Part of the stand-in for the vigame "new" ad SDK (ad.sdk.plaque.PlaqueVideoAd, not served): a video interstitial.
// A load is filled unless its code is set to "no fill". The agent opens a loaded ad by handing it its listener, so
// the ad then shows over the app's current activity until its close button.
package ad.sdk.plaque;

import android.content.Context;

import ad.sdk.StandIn;

public class PlaqueVideoAd {
    private final String code;

    public PlaqueVideoAd(Context context, String code) {
        this.code = code;
    }

    public void load(PlaqueVideoLoadListener listener) {
        StandIn.load(code, listener::onAdLoaded, listener::onError);
    }

    public void setListener(PlaqueVideoListener listener) {
        com.qq.e.comm.util.StandIn.overActivity(StandIn.activity(), code, "video interstitial", listener::onAdClicked, listener::onAdClose);
        listener.onAdShow();
    }
}
