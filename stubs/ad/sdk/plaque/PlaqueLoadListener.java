// Part of the stand-in for the vigame "new" ad SDK (ad.sdk, not served): an interstitial's load answer.
package ad.sdk.plaque;

public interface PlaqueLoadListener {
    void onError(String errorMsg);

    void onAdLoaded();
}
