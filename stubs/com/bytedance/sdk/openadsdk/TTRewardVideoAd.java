// Stand-in for Pangle's reward video (com.bytedance.sdk.openadsdk.TTRewardVideoAd, not served): a placeholder
// video over the activity (PlaceholderAds.play): shown, bar click on a tap, completed and reward verified when it
// has played, skipped when closed before that, then closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name, int code, String message);

        void onSkippedVideo();

        void onVideoComplete();
    }

    private final String slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** 2: the ad opens a page in the browser. */
    public int getInteractionType() {
        return 2;
    }

    public void showRewardVideoAd(Activity activity) {
        PlaceholderAds.play(activity, slot, "reward video", new PlaceholderAds.VideoEvents() {
            public void shown() {
                listener.onAdShow();
            }

            public void clicked() {
                listener.onAdVideoBarClick();
            }

            public void completed() {
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "reward", 0, "");
            }

            public void skipped() {
                listener.onSkippedVideo();
            }

            public void closed() {
                listener.onAdClose();
            }
        });
    }
}
