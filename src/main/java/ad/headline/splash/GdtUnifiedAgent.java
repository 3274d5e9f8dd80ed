/*
 * Drives GDT (com.qq.e) interstitial ads and banner ads for AdItem entries. Interstitials follow a
 * load-then-show order: loadPlaqueAd creates and stores an ad per item id, and showPlaque later
 * displays it in the host's activity. Closing one reports open success only if it was opened after
 * loading, then destroys it without reloading. Banners load and attach in one step through
 * showBanner, which wraps a new UnifiedBannerView in a container handed to the host; destroyAd
 * removes that container and destroys the banner. The bannerView field and the active flag are
 * shared by all banner items, while containers are kept per item id.
 */
package ad.headline.splash;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;

import cn.bweandroidhvc.ldctspower.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import ad.util.LayoutUtils;
import ad.session.AdHub;
import ad.session.AdItem;
import ad.session.AdViewHost;

/*
 brief： 优量汇 插屏广告、横幅广告 代理
*/
public class GdtUnifiedAgent {
    public String tag = "GDTUnifiedAgent";
    /**
     * Interstitials keyed by AdItem id, added by loadPlaqueAd and removed by onADClosed.
     */
    public SparseArray<UnifiedInterstitialAD> ads = new SparseArray();
    /**
     * Per id: false after a load is received, true after the ad opens.
     */
    public SparseArray<Boolean> openedFlags = new SparseArray();
    /**
     * Holds only the most recent banner; showBanner overwrites it and destroyAd destroys whichever
     * one it holds.
     */
    public UnifiedBannerView bannerView;
    /**
     * Set true at the start of showBanner and false by destroyAd. showBanner checks it after
     * starting the load, before it builds the container.
     */
    public boolean active = true;
    /**
     * Banner containers by item id, kept so destroyAd can detach the right one.
     */
    public SparseArray<FrameLayout> containers = new SparseArray();

    /**
     * 取layoutParams对象
     */
    public final FrameLayout.LayoutParams createLayoutParams(Activity activity) {
        Point screenSize = new Point();
        // getSize writes the display width and height in pixels into the Point.
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Height is the width divided by 6.4. For example, a 1080-pixel-wide screen gives
        // round(168.75) = 169 pixels.
        int actionBarHeight = Math.round(((float) screenSize.x) / 6.4f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenSize.x, actionBarHeight);
        // The banner is centred within its full-width container.
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    public void onAdReady(AdItem adItem) {
        // Passes straight through to onLoadSuccess without touching the stored ads.
        adItem.onLoadSuccess();
    }

    /**
     * Tears down a banner: clears active, then detaches and forgets the item's container. It
     * destroys the shared bannerView and then lets the item re-check its status.
     */
    public void destroyAd(AdItem adItem) {
        active = false;
        LayoutUtils.ViewUtils.removeFromParent(containers.get(adItem.getId()));
        containers.remove(adItem.getId());
        // Null until showBanner first creates a banner.
        if (bannerView != null) {
            bannerView.destroy();
        }
        adItem.checkStatusChange();
    }

    public void release(AdItem adItem) {
    }

    /**
     * Creates an interstitial on the activity AdHub currently reports, then configures it, starts
     * loading and stores it by item id. Unlike the full-screen path, no reload is triggered when
     * the ad closes.
     */
    public void loadPlaqueAd(final AdItem adItem) {
        Log.d(tag, "code = " + adItem.getCode());
        UnifiedInterstitialAD unifiedInterstitialAD = new UnifiedInterstitialAD(AdHub.instance().getCurrentActivity(), adItem.getCode(), new UnifiedInterstitialADListener() {
            public void onADClicked() {
                Log.d(GdtUnifiedAgent.this.tag, "unified plaque clicked,id=" + adItem.getId());
                adItem.onClicked2();
            }

            public void onADClosed() {
                Log.d(GdtUnifiedAgent.this.tag, "unified plaque closed");
                // Only a true flag is removed and triggers markOpenSuccess; a false flag stays in
                // the map after close.
                if (GdtUnifiedAgent.this.openedFlags.get(adItem.getId()) != null && ((Boolean) GdtUnifiedAgent.this.openedFlags.get(adItem.getId())).booleanValue()) {
                    GdtUnifiedAgent.this.openedFlags.remove(adItem.getId());
                    adItem.markOpenSuccess();
                }
                adItem.checkStatusChange();
                // The ad leaves the map before it is closed and destroyed, so a later showPlaque
                // for this id fails until loadPlaqueAd runs again.
                com.qq.e.ads.interstitial2.UnifiedInterstitialAD unifiedInterstitialAD = (com.qq.e.ads.interstitial2.UnifiedInterstitialAD) GdtUnifiedAgent.this.ads.get(adItem.getId());
                GdtUnifiedAgent.this.ads.remove(adItem.getId());
                if (unifiedInterstitialAD != null) {
                    Log.d(GdtUnifiedAgent.this.tag, "unified plaque destroy");
                    unifiedInterstitialAD.close();
                    unifiedInterstitialAD.destroy();
                }
            }

            public void onADExposure() {
                Log.d(GdtUnifiedAgent.this.tag, "unified plaque onADExposure,id=" + adItem.getId());
                adItem.onShown();
            }

            public void onADLeftApplication() {
            }

            public void onADOpened() {
                Log.d(GdtUnifiedAgent.this.tag, "unified plaque opened,id=" + adItem.getId());
                GdtUnifiedAgent.this.openedFlags.put(adItem.getId(), true);
            }

            public void onADReceive() {
                Log.d(GdtUnifiedAgent.this.tag, "unified plaque load success,id=" + adItem.getId());
                // Success is reported as soon as the ad is received, without waiting for video
                // caching, and the opened flag starts as false.
                adItem.onLoadSuccess();
                GdtUnifiedAgent.this.openedFlags.put(adItem.getId(), false);
            }

            public void onNoAD(AdError adError) {
                Log.d(GdtUnifiedAgent.this.tag, "unified plaque load fail,errorCode=" + adError.getErrorCode() + ",errorMsg=" + adError.getErrorMsg());
                // The stored ad is not removed here, so the entry stays in ads after a failed
                // load.
                adItem.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }

            public void onRenderFail() {
            }

            public void onRenderSuccess() {
            }

            public void onVideoCached() {
                Log.d(GdtUnifiedAgent.this.tag, "unified plaque video cached");
            }
        });
        // Video options and the media listener are set before loadAD; the ad is stored only after
        // the load call returns.
        configurePlaqueVideo(unifiedInterstitialAD);
        unifiedInterstitialAD.loadAD();
        this.ads.put(adItem.getId(), unifiedInterstitialAD);
    }

    /**
     * Uses the same builder settings as the full-screen path, passes play policy value 1 and caps
     * video duration at 10. It also registers a media listener that only logs.
     */
    public final void configurePlaqueVideo(UnifiedInterstitialAD unifiedInterstitialAD) {
        Log.i(this.tag, "Plaque type is video");
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(true);
        builder.setAutoPlayPolicy(1);
        builder.setEnableDetailPage(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        unifiedInterstitialAD.setVideoOption(builder.build());
        unifiedInterstitialAD.setVideoPlayPolicy(1);
        unifiedInterstitialAD.setMaxVideoDuration(10);
        unifiedInterstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
            public void onVideoComplete() {
                Log.i(GdtUnifiedAgent.this.tag, "Plaque video complete");
            }

            public void onVideoError(AdError adError) {
                Log.i(GdtUnifiedAgent.this.tag, "Plaque video Error,errorCode=" + adError.getErrorCode() + ",Msg=" + adError.getErrorMsg());
            }

            public void onVideoInit() {
                Log.i(GdtUnifiedAgent.this.tag, "Plaque video init");
            }

            public void onVideoLoading() {
                Log.i(GdtUnifiedAgent.this.tag, "Plaque video loading");
            }

            public void onVideoPageClose() {
                Log.i(GdtUnifiedAgent.this.tag, "Plaque video page close");
            }

            public void onVideoPageOpen() {
                Log.i(GdtUnifiedAgent.this.tag, "Plaque video page open");
            }

            public void onVideoPause() {
                Log.i(GdtUnifiedAgent.this.tag, "Plaque video pause");
            }

            public void onVideoReady(long j) {
                Log.i(GdtUnifiedAgent.this.tag, "Plaque video ready,duration-" + j);
            }

            public void onVideoStart() {
                Log.i(GdtUnifiedAgent.this.tag, "Plaque video start");
            }
        });
    }

    public void showPlaque(AdItem adItem, AdViewHost adViewHost) {
        UnifiedInterstitialAD unifiedInterstitialAD = (UnifiedInterstitialAD) this.ads.get(adItem.getId());
        // Failure is reported with an empty code, and unlike the full-screen path the entry stays
        // in the map.
        if (unifiedInterstitialAD == null || adViewHost == null || adViewHost.getActivity() == null) {
            adItem.reportOpenFail("", "unifiedInterstitialAD is null or container|container's activity is null");
            return;
        }
        unifiedInterstitialAD.show(adViewHost.getActivity());
    }

    /**
     * Creates, loads and attaches a banner in one call; there is no separate load step for
     * banners.
     */
    public void showBanner(final AdItem adItem, AdViewHost adViewHost) {
        active = true;
        if (adViewHost == null || adViewHost.getActivity() == null) {
            adItem.reportOpenFail("", "container or container's activity is null");
            Log.i(tag, "container or container's activity is null");
            return;
        }
        // Replaces bannerView, so only the latest banner can be destroyed through the field.
        bannerView = new UnifiedBannerView(adViewHost.getActivity(), adItem.getCode(), new UnifiedBannerADListener() {
            public void onADClicked() {
                Log.d(GdtUnifiedAgent.this.tag, "unified banner clicked");
                adItem.onClicked2();
            }

            public void onADCloseOverlay() {
            }

            public void onADClosed() {
                Log.d(GdtUnifiedAgent.this.tag, "unified banner close");
                // A user close goes through the same teardown as an explicit destroyAd call.
                GdtUnifiedAgent.this.destroyAd(adItem);
            }

            public void onADExposure() {
                Log.d(GdtUnifiedAgent.this.tag, "unified banner show");
                // For banners, exposure counts as both shown and open success, whereas
                // interstitials report open success on close.
                adItem.onShown();
                adItem.markOpenSuccess();
            }

            public void onADLeftApplication() {
            }

            public void onADOpenOverlay() {
            }

            public void onADReceive() {
                Log.d(GdtUnifiedAgent.this.tag, "unified banner load success");
                adItem.onLoadData();
            }

            public void onNoAD(AdError adError) {
                Log.d(GdtUnifiedAgent.this.tag, "unified banner load fail,errorCode=" + adError.getErrorCode() + ",errorMsg=" + adError.getErrorMsg());
                // A failed load counts as an open failure because the banner is loaded at show
                // time.
                adItem.reportOpenFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }
        });
        bannerView.loadAD();
        // Only a destroyAd call after the reset at entry clears this flag.
        if (active) {
            FrameLayout container = new FrameLayout(adViewHost.getActivity());
            // Every banner container gets the same resource id.
            container.setId(R.id.dn_id_banner);
            FrameLayout.LayoutParams layoutParams = createLayoutParams(adViewHost.getActivity());
            // The banner is sized to the full screen width and width/6.4 height, as computed by
            // createLayoutParams.
            container.addView(bannerView, layoutParams);
            // built but never applied to the container
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, LayoutUtils.DensityUtils.dpToPx(AdHub.instance().getApplication(), 50.0f));
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // The host receives the container labelled "banner" and places it itself; the
            // container is also stored per id so destroyAd can detach it.
            adViewHost.onClickView(container, "banner");
            this.containers.put(adItem.getId(), container);
        }
    }
}
