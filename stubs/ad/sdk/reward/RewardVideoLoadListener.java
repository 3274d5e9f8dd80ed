// Part of the stand-in for the vigame "new" ad SDK (ad.sdk, not served): a reward video's load answer.
package ad.sdk.reward;

public interface RewardVideoLoadListener {
    void onError(String errorMsg);

    void onAdLoaded();
}
