// Stand-in for GDT's interstitial video listener (com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
// GDT is not served): the stand-in's interstitials play no video, so it is kept and never called.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady(long duration);

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(AdError error);

    void onVideoPageOpen();

    void onVideoPageClose();
}
