// Part of the stand-in for the vigame "new" ad SDK (ad.sdk, not served): a shown video interstitial's events.
package ad.sdk.plaque;

public interface PlaqueVideoListener {
    void onAdClicked();

    void onAdClose();

    void onAdShow();
}
