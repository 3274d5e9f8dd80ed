/*
 * Loads and shows full-screen interstitial ads from the GDT (com.qq.e) SDK for AdItem entries,
 * keeping each loaded ad in a sparse array keyed by the item's integer id. loadAd builds the ad on
 * the activity AdHub reports, applies video options, starts the load and stores the ad. showAd
 * later looks it up by the same id and shows it in the host's activity. SDK callbacks pass load,
 * exposure, click and failure events to the AdItem. Each close may report open success, then
 * destroys the ad and calls loadAd again for the same item.
 */
package ad.headline.splash;

import android.util.Log;
import android.util.SparseArray;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import ad.session.AdHub;
import ad.session.AdItem;
import ad.session.AdViewHost;

public class GdtFullScreenAgent {
    public String tag = "GDTUnifiedFullScreenAgent";
    /**
     * Creates a fresh ad for the item's code and registers lifecycle and media listeners. It
     * starts the full-screen load and records the ad under adItem.getId(). Results arrive only
     * through the callbacks below.
     */
    public void loadAd(AdItem adItem) {
        // Kept as the most recently loaded item.
        this.adData = adItem;
        UnifiedInterstitialAD unifiedInterstitialAD = new UnifiedInterstitialAD(AdHub.instance().getCurrentActivity(), adItem.getCode(), new UnifiedInterstitialADListener() {
            public void onADClicked() {
                Log.d(GdtFullScreenAgent.this.tag, "unifiedFullScreen plaque clicked,id=" + adItem.getId());
                adItem.onClicked2();
            }

            public void onADClosed() {
                Log.d(GdtFullScreenAgent.this.tag, "unified plaque closed");
                // A true flag means onADOpened ran after onVideoCached, so the show counts as a
                // success. A false flag is dropped without marking success, and a missing entry
                // skips both steps.
                if (GdtFullScreenAgent.this.openedFlags.get(adItem.getId()) != null) {
                    if (((Boolean) GdtFullScreenAgent.this.openedFlags.get(adItem.getId())).booleanValue()) {
                        adItem.markOpenSuccess();
                    }
                    GdtFullScreenAgent.this.openedFlags.remove(adItem.getId());
                }
                adItem.checkStatusChange();
                // The ad leaves the map before it is closed and destroyed, so a showAd for this id
                // in the meantime fails until the reload below stores a new ad.
                com.qq.e.ads.interstitial2.UnifiedInterstitialAD unifiedInterstitialAD = (com.qq.e.ads.interstitial2.UnifiedInterstitialAD) GdtFullScreenAgent.this.ads.get(adItem.getId());
                GdtFullScreenAgent.this.ads.remove(adItem.getId());
                if (unifiedInterstitialAD != null) {
                    Log.d(GdtFullScreenAgent.this.tag, "unified plaque destroy");
                    unifiedInterstitialAD.close();
                    unifiedInterstitialAD.destroy();
                }
                // Runs on every close, so a fresh ad is already loading for the next showAd of
                // this item.
                GdtFullScreenAgent.this.loadAd(adItem);
            }

            public void onADExposure() {
                Log.d(GdtFullScreenAgent.this.tag, "unifiedFullScreen plaque onADExposure,id=" + adItem.getId());
                adItem.onShown();
            }

            public void onADLeftApplication() {
            }

            public void onADOpened() {
                Log.d(GdtFullScreenAgent.this.tag, "unifiedFullScreen plaque opened,id=" + adItem.getId());
                // onADClosed reads this true value to decide whether to call markOpenSuccess.
                GdtFullScreenAgent.this.openedFlags.put(adItem.getId(), true);
            }

            public void onADReceive() {
                // Only data arrival is reported here; load success waits for onVideoCached.
                adItem.onLoadData();
                Log.d(GdtFullScreenAgent.this.tag, "unifiedFullScreen plaque load success,id=" + adItem.getId());
            }

            public void onNoAD(AdError adError) {
                Log.d(GdtFullScreenAgent.this.tag, "unifiedFullScreen plaque load fail,errorCode=" + adError.getErrorCode() + ",errorMsg=" + adError.getErrorMsg());
                adItem.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                // With the entry gone, a following showAd for this id goes straight to
                // reportOpenFail.
                GdtFullScreenAgent.this.ads.remove(adItem.getId());
            }

            public void onRenderFail() {
                Log.d(GdtFullScreenAgent.this.tag, "unifiedFullScreen plaque onRenderFail,id=" + adItem.getId());
            }

            public void onRenderSuccess() {
                Log.d(GdtFullScreenAgent.this.tag, "unifiedFullScreen plaque onRenderSuccess,id=" + adItem.getId());
            }

            public void onVideoCached() {
                Log.d(GdtFullScreenAgent.this.tag, "unifiedFullScreen plaque video cached");
                // Load success is reported only once the video is cached, and the opened flag
                // starts as false at that point.
                adItem.onLoadSuccess();
                GdtFullScreenAgent.this.openedFlags.put(adItem.getId(), false);
            }
        });
        // Video options are applied before the load starts.
        configureVideoOption(unifiedInterstitialAD);
        unifiedInterstitialAD.loadFullScreenAD();
        unifiedInterstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
            public void onVideoComplete() {
                Log.i(GdtFullScreenAgent.this.tag, "onVideoComplete");
            }

            public void onVideoError(AdError adError) {
                Log.i(GdtFullScreenAgent.this.tag, "onVideoError,errorCode=" + adError.getErrorCode() + ",message=" + adError.getErrorMsg());
            }

            public void onVideoInit() {
                Log.i(GdtFullScreenAgent.this.tag, "onVideoInit");
            }

            public void onVideoLoading() {
                Log.i(GdtFullScreenAgent.this.tag, "onVideoLoading");
            }

            public void onVideoPageClose() {
                Log.i(GdtFullScreenAgent.this.tag, "onVideoPageClose");
            }

            public void onVideoPageOpen() {
                Log.i(GdtFullScreenAgent.this.tag, "onVideoPageOpen");
            }

            public void onVideoPause() {
                Log.i(GdtFullScreenAgent.this.tag, "onVideoPause");
            }

            public void onVideoReady(long j) {
                Log.i(GdtFullScreenAgent.this.tag, "onVideoReady," + j);
            }

            public void onVideoStart() {
                Log.i(GdtFullScreenAgent.this.tag, "onVideoStart");
            }
        });
        // Stored after the load call returns; showAd and the close and failure callbacks all find
        // the ad by this id.
        this.ads.put(adItem.getId(), unifiedInterstitialAD);
    }

    /**
     * An entry lives from loadAd until onNoAD, onADClosed or a failed showAd removes it.
     */
    public SparseArray<UnifiedInterstitialAD> ads = new SparseArray();
    /**
     * Per id: false once the video is cached, true once opened, removed on close.
     */
    public SparseArray<Boolean> openedFlags = new SparseArray();
    public AdItem adData;

    public final void configureVideoOption(UnifiedInterstitialAD unifiedInterstitialAD) {
        // Autoplay starts muted with the detail page off, and a cover image and progress bar are
        // requested; autoplay policy value 1 is passed as is.
        VideoOption build = new VideoOption.Builder().setAutoPlayMuted(true).setEnableDetailPage(false).setAutoPlayPolicy(1).setNeedCoverImage(true).setNeedProgressBar(true).build();
        unifiedInterstitialAD.setVideoOption(build);
        // Accepted video length is bounded between 5 and 60 in the SDK's duration units.
        unifiedInterstitialAD.setMinVideoDuration(5);
        unifiedInterstitialAD.setMaxVideoDuration(60);
    }

    public void showAd(AdItem adItem, AdViewHost adViewHost) {
        Log.i(this.tag, "open unified FullScreenIntersitial");
        UnifiedInterstitialAD unifiedInterstitialAD = (UnifiedInterstitialAD) this.ads.get(adItem.getId());
        // If any of the three is missing, the entry is removed and the failure is reported with an
        // empty code, so loadAd must run again before another show.
        if (unifiedInterstitialAD == null || adViewHost == null || adViewHost.getActivity() == null) {
            this.ads.remove(adItem.getId());
            adItem.reportOpenFail("", "unifiedInterstitialAD is null");
            return;
        }
        // Showing reports nothing itself; onADExposure and onADClosed report the outcome later.
        unifiedInterstitialAD.showFullScreenAD(adViewHost.getActivity());
    }

    public void release(AdItem adItem) {
    }
}
