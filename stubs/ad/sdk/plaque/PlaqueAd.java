// Part of the stand-in for the vigame "new" ad SDK (ad.sdk.plaque.PlaqueAd, not served): an interstitial. A load is
// filled unless its code is set to "no fill"; shown, the placeholder covers the activity until its close button.
package ad.sdk.plaque;

import android.app.Activity;
import android.content.Context;

import ad.sdk.StandIn;

public class PlaqueAd {
    private final String code;

    public PlaqueAd(Context context, String code) {
        this.code = code;
    }

    public void load(PlaqueLoadListener listener) {
        StandIn.load(code, listener::onAdLoaded, listener::onError);
    }

    public void show(Activity activity, PlaqueListener listener) {
        com.qq.e.comm.util.StandIn.overActivity(activity, code, "interstitial", listener::onAdClicked, listener::onAdClose);
        listener.onAdShow();
    }
}
