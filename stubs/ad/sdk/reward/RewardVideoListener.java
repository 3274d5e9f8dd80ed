// Part of the stand-in for the vigame "new" ad SDK (ad.sdk, not served): a shown reward video's events.
package ad.sdk.reward;

public interface RewardVideoListener {
    void onVideoFinished();

    void onVideoShow();

    void onVideoStart();

    void onVideoPause();

    void onAdClicked();

    void onAdClose();
}
