/*
 * Loads and shows TTAdSdk full-screen video ads for an AdItem, caching each loaded ad in adCache
 * under the item's id. loadPlaqueVideo sizes the request from the application's screen, maps the
 * current orientation and forwards load events to the AdItem. showPlaqueVideo later takes the
 * cached ad, wires its show, click and close events back to the same AdItem, and shows it in the
 * host's activity. The ad stays cached until it closes, so each load serves one completed show.
 */
package ad.headline.splash;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import ad.session.AdHub;
import ad.session.AdItem;
import ad.session.AdViewHost;
import ad.core.util.common.screen.ScreenInfo;
import ad.core.util.common.screen.ScreenUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class PlaqueVideoAd {

    /**
     * Plaque video Ad cache
     */
    public SparseArray<TTFullScreenVideoAd> adCache = new SparseArray<>();

    public int imageWidth;

    public int imageHeight;

    public void onPreload(AdItem adItem) {

    }

    public void initImageSize(Activity activity) {
        // Width and height come from the application's screen info, not from the activity
        // argument, and feed setImageAcceptedSize.
        ScreenInfo screenMetrics = ScreenUtils.getScreenInfo(AdHub.instance().getApplication());
        imageWidth = screenMetrics.getWidth();
        imageHeight = screenMetrics.getHeight();
    }

    public void loadPlaqueVideo(final AdItem adParam) {
        initImageSize(AdHub.instance().getCurrentActivity());
        Log.i("HeadlinePlaqueVideo", "NativeInterstitial    adParam.getId:" + adParam.getId());
        int orientation = AdHub.instance().getApplication().getResources().getConfiguration().orientation;
        // Landscape maps to HORIZONTAL; portrait and any other configuration value map to
        // VERTICAL.
        orientation = orientation == Configuration.ORIENTATION_LANDSCAPE ? TTAdConstant.HORIZONTAL : TTAdConstant.VERTICAL;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adParam.getCode())
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(imageWidth, imageHeight)// 期望视频的播放图片宽和高
                .setExpressViewAcceptedSize(500,500)//期望模板广告view的size
                .setRewardAmount(3)
                .setUserID("user123")
                .setMediaExtra("media_extra")
                .setOrientation(orientation)
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdHub.instance().getApplication());
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("HeadlinePlaqueVideo", "errorCode"+code+"loadVideo : onError" + message);
                adParam.onLoadFailed(String.valueOf(code), message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                adParam.onLoadData();
                Log.e("HeadlinePlaqueVideo", "loadVideo : onIsReady");
                // The ad is cached at load time, before the video-cached event, so showPlaqueVideo
                // can find it as soon as onLoadData has fired.
                adCache.put(adParam.getId(), ad);
            }

            @Override
            public void onFullScreenVideoCached() {
                // onLoadSuccess is reported only once the SDK signals that the video is cached.
                adParam.onLoadSuccess();
            }
        });
    }

    public void showPlaqueVideo(final AdItem adParam, AdViewHost adContainer) {
        TTFullScreenVideoAd ad = adCache.get(adParam.getId());
        String errorMsg = "";
        if (ad != null) {
            // Showing needs both a host and its activity; without them nothing is shown and the ad
            // stays in the cache.
            if (null != adContainer && null != adContainer.getActivity()) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        adParam.onShown();
                    }
                    @Override
                    public void onAdVideoBarClick() {
                        // A click shows a short toast before reporting onClicked2.
                        Toast.makeText(AdHub.instance().getApplication(),
                                "开始下载...", Toast.LENGTH_SHORT).show();
                        adParam.onClicked2();
                    }
                    @Override
                    public void onAdClose() {
                        Log.e("HeadlinePlaqueVideo", "onAdClose");
                        // Closing counts as a successful open; the ad is then dropped from the
                        // cache, so the next show needs a new load.
                        adParam.markOpenSuccess();
                        adParam.checkStatusChange();
                        adCache.remove(adParam.getId());
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e("HeadlinePlaqueVideo", "onVideoComplete");
                    }
                    @Override
                    public void onSkippedVideo() {
                        Log.e("HeadlinePlaqueVideo", "onSkippedVideo");

                    }
                });
                ad.showFullScreenVideoAd(adContainer.getActivity());
                return;
            } else {
                errorMsg = "adContainer is null or activity is null";
            }
        }else{
            errorMsg = "openPlaqueVideo : TTFullScreenVideoAd == null  请先加载广告";
        }

        // Both failure paths only log the message; adParam receives no failure report here.
        Log.d("HeadlinePlaqueVideo", errorMsg);
    }
}
