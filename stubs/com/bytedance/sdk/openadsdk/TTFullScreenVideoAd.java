// Stand-in for Pangle's full-screen video (com.bytedance.sdk.openadsdk.TTFullScreenVideoAd, not served): a
// placeholder video over the activity (PlaceholderAds.play): shown, bar click on a tap, completed when it has
// played, skipped when closed before that, then closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final String slot;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String slot) {
        this.slot = slot;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        PlaceholderAds.play(activity, slot, "full-screen video", new PlaceholderAds.VideoEvents() {
            public void shown() {
                listener.onAdShow();
            }

            public void clicked() {
                listener.onAdVideoBarClick();
            }

            public void completed() {
                listener.onVideoComplete();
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
