// Stand-in for Pangle's feed ad (com.bytedance.sdk.openadsdk.TTFeedAd, not served): a self-rendered ad with one
// picture (image mode 3); it has no video, so its video listener is never called.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTFeedAd extends TTNativeAd {
    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    TTFeedAd(Context context, String slot) {
        super(context, slot);
    }

    /** 3: one large picture. */
    public int getImageMode() {
        return 3;
    }

    public View getAdView() {
        return PlaceholderAds.view(context, slot, "feed video");
    }

    public void setVideoAdListener(VideoAdListener listener) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
