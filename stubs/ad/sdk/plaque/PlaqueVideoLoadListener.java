// Part of the stand-in for the vigame "new" ad SDK (ad.sdk, not served): a video interstitial's load answer.
package ad.sdk.plaque;

public interface PlaqueVideoLoadListener {
    void onError(String errorMsg);

    void onAdLoaded();
}
