/*
 * Loads and shows ad-SDK ads for five slot kinds: splash, interstitial, banner, reward video and
 * message (feed). Every cache is a SparseArray keyed by the AdItem's id. Load methods build an
 * AdSlot sized from the stored or current screen size and request ads. Their callbacks cache the
 * result and report progress to the AdItem through onLoadData, onLoadSuccess or onLoadFailed. Open
 * methods look up the ad under the same id, attach listeners, display it in the host activity and
 * report markOpenSuccess or reportOpenFail, while close methods detach views and drop cache
 * entries. Splash, interstitial, reward-video and message ads must finish loading (interstitials
 * and messages must also finish rendering) before their open call. Banners are the exception:
 * openBanner itself requests, renders and attaches them.
 */
package ad.headline.splash;

import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.vimedia.core.kinetic.common.param.Utils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ad.core.res.R;
import ad.core.util.common.screen.ScreenInfo;
import ad.core.util.common.screen.ScreenUtils;
import ad.core.util.common.view.DensityUtils;
import ad.session.AdEventReporter;
import app.ui.util.ViewUtils;
import ad.session.AdHub;
import ad.session.AdItem;
import ad.session.AdViewHost;

/**
 * TT adapter.
 */
public class ExpressAdManager {

    /**
     * Filled by loadSplash when the SDK delivers an ad, and emptied per id by openSplash once the
     * ad is handed over for display.
     */
    public SparseArray<TTSplashAd> splashAds = new SparseArray<>();//Cache splash ads
    /**
     * Written by PlaqueInteractionListener when a render succeeds, read by openInterstitial, and
     * cleared by removeInterstitial on dismissal or on a dislike choice.
     */
    public SparseArray<TTNativeExpressAd> interactionAds = new SparseArray<>();//Cache plaque ads.

    /**
     * Shown flag per interstitial id: set false on render success, set true in onAdShow, and read
     * then removed in onAdDismiss to pick open success or failure.
     */
    public SparseArray<Boolean> adShowStates = new SparseArray<>();

    /**
     * Banner views attached by bindExpressAd on render success, kept so that closeBanner can
     * detach them by id.
     */
    public SparseArray<View> bannerViews = new SparseArray<>();

    /**
     * Rendered message views waiting to be opened; openMessage removes the entry as it reads it,
     * so each loaded view can be opened once.
     */
    public SparseArray<View> messageViews = new SparseArray<>();
    /**
     * Screen size in pixels, written only by updateScreenSize and zero before its first call; the
     * load methods and openMessage's fallbacks read it.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Pixel height of the most recently rendered message, -1 until one renders; openMessage caps
     * the layout height at this value.
     */
    public int maxHeight = -1;
    /**
     * Message ads stored after render() is requested; a render failure removes the entry again.
     */
    public SparseArray<TTNativeExpressAd> messageAds = new SparseArray<>();
    /**
     * Message width and height from the item's "width" and "height" extras, -1 while unset; they
     * persist on the manager, so a later message without those extras reuses the earlier values,
     * including in loadMessage.
     */
    public int customWidth = -1;
    public int customHeight = -1;
    /**
     * One flag for the whole manager, not per id: after the first message layout gets its close
     * and logo icons, later message layouts get neither.
     */
    public boolean showCloseButton = true;
    /**
     * Inflated message containers by id, kept so that closeMessage can remove them from the
     * activity.
     */
    public SparseArray<RelativeLayout> messageLayouts = new SparseArray<>();

    public ExpressAdManager() {
    }

    /**
     * Returns the manager's own array rather than a copy, so PlaqueInteractionListener's writes
     * through it change the manager's state directly.
     */
    public static SparseArray<Boolean> getAdShowStates(ExpressAdManager manager) {
        return manager.adShowStates;
    }

    /**
     * Returns the live interstitial cache, so that PlaqueInteractionListener can store each ad
     * when its render succeeds.
     */
    public static SparseArray<TTNativeExpressAd> getInteractionAds(ExpressAdManager manager) {
        return manager.interactionAds;
    }

    /**
     * Show Splash ad.
     *
     * @param adItem
     * @param adViewHost The container of ad.
     */
    public void openSplash(AdItem adItem, AdViewHost adViewHost) {
        // Without a host activity the method fails before the cache lookup, so a cached splash
        // stays available for a later call.
        if (adViewHost == null || adViewHost.getActivity() == null ) {
            Log.i("HeadlineExpress","Splash open failed,adContainer is null");
            adItem.reportOpenFail("","adContainer is null");
            return;
        }
        TTSplashAd ttSplashAd = splashAds.get(adItem.getId());
        if (ttSplashAd != null) {
            //Check if ad is loaded, if yes then let's call it in this method.
            HeadlineSplashManager.getInstance().showSplash(adViewHost, ttSplashAd, adItem);
            // Removed after showing, so a splash ad is shown once.
            splashAds.remove(adItem.getId());
        } else {
            // No entry means either loadSplash has not delivered an ad yet or the ad was already
            // shown and removed.
            adItem.reportOpenFail("", "splash ad is null");
        }
    }

    /**
     * Show Plaque ad(Interactive ad).
     * @param adItem The ad info.
     * @param adViewHost
     */
    public void openInterstitial(AdItem adItem, AdViewHost adViewHost) {
        Log.i("HeadlineExpress", "openIntersitial --- ");
        // An entry exists only after the render of an ad from loadInterstitial has succeeded.
        TTNativeExpressAd expressAd = interactionAds.get(adItem.getId());
        if (expressAd == null || adViewHost == null || adViewHost.getActivity() == null) {
             String errMsg = "expressAd is null";
             // When the ad is present, the failure has to come from the host, so the message names
             // the container or activity instead.
             if (expressAd != null) {
                 errMsg = "container is null or activity is null";
             }
            adItem.reportOpenFail("",errMsg);
            return;
        }
        // Shows the ad on the host activity first; the dislike callback is attached only after
        // that.
        expressAd.showInteractionExpressAd(adViewHost.getActivity());
        //设置dislike弹窗
        expressAd.setDislikeCallback(adViewHost.getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSelected(int position, String value, boolean p) {

                //用户选择不喜欢原因后，移除广告展示
                removeInterstitial(adItem);
            }

            @Override
            public void onShow() {
                adItem.onShown();
            }
        });
    }

    /**
     * Load Plaque ad.
     * @param adItem The ad info.
     */
    public void loadInterstitial(AdItem adItem) {
        updateScreenSize();
        Log.i("HeadlineExpress","loadIntersitial ----------- ");
        // The accepted width is 80% of the screen converted from pixels to dp, with height passed
        // as 0; for example 1080 px at density 3 gives 1080 × 0.8 / 3 = 288 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adItem.getCode())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(screenWidth * 0.8f / AdHub.instance().getApplication().getResources().getDisplayMetrics().density, 0)
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdHub.instance().getApplication());
        // ExpressLoadListener renders the first ad returned, and its PlaqueInteractionListener
        // caches the ad in interactionAds only after the render succeeds.
        mTTAdNative.loadInteractionExpressAd(adSlot, new ExpressLoadListener(this,adItem));
    }

    /**
     * Close Plaque ad.
     * @param adItem The ad info.
     */
    public void removeInterstitial(AdItem adItem){
        // Only forgets the ad and asks the item to re-check its status; it does not hide any view
        // that is already showing.
        interactionAds.remove(adItem.getId());
        adItem.checkStatusChange();
    }

    /**
     * Load Banner ad.
     * @param adItem The ad info.
     */
    public void loadBanner(AdItem adItem) {
    }

    /**
     * Show Banner ad.
     * @param adItem The ad info.
     * @param adViewHost
     */
    public void openBanner(final AdItem adItem, final AdViewHost adViewHost) {
        Log.i("HeadlineExpress", "openBanner --- " + adItem.getCode());
        if (adViewHost == null || adViewHost.getActivity()  == null) {
            Log.i("HeadlineExpress", "Banner open failed,adContainer is null");
            adItem.reportOpenFail("","adContainer is null");
            return;
        }
        // Converts the screen width to dp, rounding to nearest: 1080 px at density 3 gives 360,
        // and 1080 at 2.625 gives 411.43 + 0.5, truncated to 411.
        DisplayMetrics displayMetrics = AdHub.instance().getApplication().getResources().getDisplayMetrics();
        float density = AdHub.instance().getApplication().getResources().getDisplayMetrics().density;
        int widthDip = (int) (displayMetrics.widthPixels / density + 0.5);
        // Requests one banner with an accepted express size of the full width in dp by 50 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adItem.getCode())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(widthDip, 50)
                .setImageAcceptedSize(640, 100)
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdHub.instance().getApplication());
        // Banners are loaded on demand inside the open call, so every failure below is reported as
        // an open failure rather than a load failure.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.i("HeadlineExpress", "loadBannerExpressAd --- onError  code = " + i + "   message = " + s);
                adItem.reportOpenFail(String.valueOf(i),s);
                return;
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.i("HeadlineExpress", "loadBannerExpressAd --- oonNativeExpressAdLoad ");
                if (list == null || list.size() == 0) {
                    adItem.reportOpenFail("","Data list is null");
                    return;
                }
                // The ad is discarded if the activity changed while the request was in flight.
                if (AdHub.instance().isActivityChanged()) {
                    adItem.reportOpenFail("", " current activity is changed");
                    Log.i("HeadlineExpress","onNativeExpressAdLoad , current activity is changed ");
                    return;
                }
                adItem.onLoadData();
                // If the item was closed during loading, the method stops after recording load
                // data and never binds or renders the ad.
                if (adItem.getStatusValue() == AdItem.statusClosed) {
                    return;
                }
                TTNativeExpressAd ad = list.get(0);
                bindExpressAd(ad, adItem, adViewHost);
                // render() must follow bindExpressAd, whose onRenderSuccess is the step that
                // attaches the view and reports open success.
                ad.render();
            }
        });
    }

    /**
     * Counts loadRewardVideo calls over the manager's lifetime; only the call that makes it 1
     * takes the deferred path.
     */
    public int loadCount = 0;

    /**
     * Load Reward Video ad.
     * @param adItem The ad info.
     */
    public void loadRewardVideo(final AdItem adItem) {
        loadCount++;
        // The first call only refreshes the screen size and retries after a delay.
        if (loadCount == 1) {
            updateScreenSize();
            // A Handler created without arguments uses the calling thread's Looper, so the first
            // call must come from a thread that has one. After 2000 ms the retry sees loadCount 2
            // and goes on to the real request.
            Handler handleMsg = new Handler();
            handleMsg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewardVideo(adItem);
                }
            },2 * 1000);
            return;
        }

        Configuration mConfiguration = AdHub.instance().getApplication().getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        // Portrait and any other orientation value both default to vertical; only landscape
        // switches to horizontal.
        int orientation = TTAdConstant.VERTICAL;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            orientation = TTAdConstant.HORIZONTAL;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            orientation = TTAdConstant.VERTICAL;
        }
        // The trade id and sid travel to the SDK as a JSON string in the media extra; a
        // JSONException is only printed, and whatever was put before it is still sent.
        JSONObject extraJson = new JSONObject();
        try {
            extraJson.put("tradeId", adItem.getTradeId());
            extraJson.put("sid", adItem.getSid());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The image size uses the screen size last stored by updateScreenSize, which this method
        // refreshes only on its first invocation.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adItem.getCode())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID(Utils.get_androidid())//用户id
                .setMediaExtra(extraJson.toString()) //附加参数
                .setOrientation(orientation) //期望视频的播放方向
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdHub.instance().getApplication());
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("HeadlineExpress", "loadVideo : onError" + s);
                adItem.onLoadFailed(String.valueOf(i), s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.i("HeadlineExpress", "loadVideo : onRdVideoVrLoad");
                // The ad is stored as soon as it loads, but load success is reported only in
                // onRewardVideoCached, once the video is cached.
                adItem.onLoadData();
                rewardVideoAds.put(adItem.getId(), ttRewardVideoAd);
            }

            @Override
            public void onRewardVideoCached() {
                Log.i("HeadlineExpress", "loadVideo : onRdVideoCached");
                adItem.onLoadSuccess();
            }

        });
    }

    /**
     * A single flag shared by every reward video of this manager. onRewardVerify or
     * onVideoComplete sets it, and onAdClose reads it and resets it after a success.
     */
    public boolean rewardGranted = false;

    /**
     * Loaded reward videos by id, removed in onAdClose, so each loaded video can be shown once.
     */
    public SparseArray<TTRewardVideoAd> rewardVideoAds = new SparseArray<>();

    /**
     * Show Reward Video ad.
     * @param adItem The ad info.
     * @param adViewHost
     */
    public void openRewardVideo(final AdItem adItem, AdViewHost adViewHost) {

        TTRewardVideoAd ttRewardVideoAd = rewardVideoAds.get(adItem.getId());
        // Either no video has been loaded for this id or the host has no activity; a present ad
        // means the host is what is missing.
        if (ttRewardVideoAd == null || adViewHost == null || adViewHost.getActivity() == null) {
            String errMsg = "openVideo : mttRewardVideoAd == null  请先加载广告";
            if (ttRewardVideoAd != null) {
                errMsg = "adContainer is null or activity is null";
            }
            Log.d("HeadlineExpress", errMsg);
            adItem.reportOpenFail("", errMsg);
            return;
        }
        Log.d("HeadlineExpress", "openVideo : showRewardVideoAd");
        // The listeners are attached before showRewardVideoAd is called at the end, so callbacks
        // from the start of playback are not missed.
        ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                adItem.onShown();
                Log.i("HeadlineExpress", "Video : onAdShow");
                AdEventReporter.reportShow(adItem.getExtras());
            }

            @Override
            public void onAdVideoBarClick() {

                Log.i("HeadlineExpress", "type=" + ttRewardVideoAd.getInteractionType());

                if (ttRewardVideoAd.getInteractionType() == 3) {
                    Toast.makeText(AdHub.instance().getApplication(),"正在跳转...",Toast.LENGTH_SHORT).show();
                }
                adItem.onClicked2();
            }

            @Override
            public void onAdClose() {
                Log.e("HeadlineExpress", "onVideo close" );
                // The close outcome rests only on the shared flag: with a reward the method
                // reports success and resets the flag for the next video, otherwise it reports
                // failure. In either case the status check runs and the cached video is dropped.
                if (isRewardGranted()) {
                    adItem.markOpenSuccess();
                    setRewardGranted(false);
                } else {
                    adItem.reportOpenFail("", "Video is not Reward");
                }
                adItem.checkStatusChange();
                rewardVideoAds.remove(adItem.getId());
            }
            @Override
            public void onVideoError() {

                Log.e("HeadlineExpress", "onVideoError");
            }

            @Override
            public void onRewardVerify(boolean b, int i, String s, int i2, String s1) {

                Log.i("HeadlineExpress", "rewardVerify=" + b + ",rewardAmount=" + i + ",rewardName=" + s);
                // The flag is overwritten with the verification result, so whichever of this
                // callback and onVideoComplete runs last decides the close outcome.
                setRewardGranted(b);
                if (b) {
                    adItem.onAdReward();
                }
            }

            @Override
            public void onSkippedVideo() {
                Log.i("HeadlineExpress", "Skip video");
                // A skip counts as a failure only when no reward has been recorded yet.
                if (!isRewardGranted()) {
                    adItem.reportOpenFail("", "Video skip");
                    Toast.makeText(AdHub.instance().getApplication(),"视频跳过没有奖励哦",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVideoComplete() {
                // Completing the video is enough to mark the reward, even without a verification
                // callback.
                setRewardGranted(true);
                Log.e("HeadlineExpress", "onVideoComplete");

            }
        });
        // Download progress is only logged; none of these callbacks changes the item's state.
        ttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                Log.i("HeadlineExpress", "下载暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                Log.e("HeadlineExpress", appName + "下载失败,路径=" + fileName);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                Log.i("HeadlineExpress", appName + "下载完成,路径=" + fileName);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
        // Playback starts on the host activity; from here on, every result arrives through the
        // listener above.
        ttRewardVideoAd.showRewardVideoAd(adViewHost.getActivity());
    }


    /**
     * Load Splash ad.
     * @param adItem The ad info.
     */
    public void loadSplash(final AdItem adItem) {
        // The size is refreshed because the landscape branch requests images at the current screen
        // size.
        updateScreenSize();
        Configuration mConfiguration = AdHub.instance().getApplication().getResources().getConfiguration();
        int currenConfiguration = mConfiguration.orientation;
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adItem.getCode())
                .setSupportDeepLink(true);
        // Landscape asks for a horizontal ad at the screen's pixel size, while any other
        // orientation asks for a vertical ad at a fixed 1080 × 1920.
        if (currenConfiguration == Configuration.ORIENTATION_LANDSCAPE) {
            builder.setOrientation(TTAdConstant.HORIZONTAL).setImageAcceptedSize(screenWidth, screenHeight);
        } else {
            builder.setOrientation(TTAdConstant.VERTICAL).setImageAcceptedSize(1080, 1920);
        }
        AdSlot adSlot = builder.build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdHub.instance().getApplication());
        // The trailing 5000 is the load timeout in milliseconds; when it expires the request ends
        // in onTimeout, which reports a load failure.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.i("HeadlineExpress", "errorCode" +i + ",errorMessage=" + s);
                adItem.onLoadFailed(String.valueOf(i),s);
            }

            @Override
            public void onTimeout() {
                adItem.onLoadFailed("","time out");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                Log.d("HeadlineExpress", "开屏广告请求成功");
                if (ttSplashAd == null) {
                    Log.i("HeadlineExpress", "ttSplashAd is null");
                    String errString = "ttSplashAd is null";
                    adItem.onLoadFailed(errString,errString);
                    return;
                }
                // The ad is cached before success is reported, so an open started from
                // onLoadSuccess already finds it.
                splashAds.put(adItem.getId(), ttSplashAd);
                adItem.onLoadData();
                adItem.onLoadSuccess();
            }
        }, 5000);
    }

    /**
     * Close Splash Ad.
     * @param adItem The ad info.
     */
    public void closeAd(AdItem adItem) {
        // The status check runs before the splash manager closes the ad for this item.
        adItem.checkStatusChange();
        HeadlineSplashManager.getInstance().closeSplash(adItem);
    }

    /**
     * Close Banner ad.
     * @param adItem The ad info.
     */
    public void closeBanner(AdItem adItem) {
        ViewUtils.removeFromParent(bannerViews.get(adItem.getId()));
        bannerViews.remove(adItem.getId());
        adItem.checkStatusChange();
        Log.i("HeadlineExpress", "loadBannerExpressAd --- closeBanner ");
    }

    /**
     * Report the state cached ad at present.
     * @param adItem The ad info.
     */
    public void reportAdReady(AdItem adItem) {
        // Reports success without checking any of the caches.
        adItem.onLoadSuccess();

    }

    /**
     * Wires a banner express ad to its item and host; it has to run before render(), because the
     * view is attached only from onRenderSuccess. It dereferences adViewHost when it sets the
     * dislike callback.
     */
    public final void bindExpressAd(TTNativeExpressAd ad, final AdItem adItem, final AdViewHost adViewHost) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.i("HeadlineExpress", "bindAdListener   onAdClicked ---  type = " + type);
                adItem.onClicked2();
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.i("HeadlineExpress", "bindAdListener   onAdShow ---  type = " + type);
                adItem.onShown();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.i("HeadlineExpress", "bindAdListener   onRenderFail ---  code = " + code + "  msg = " + msg);
                adItem.reportOpenFail(String.valueOf(code),msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.i("HeadlineExpress", "bindAdListener   onRenderSuccess ---  v = " + width + "  v1 = " + height);
                // The render result is ignored if the item was closed while rendering; the view is
                // not attached and no success is reported.
                if (adItem.getStatusValue() == AdItem.statusClosed) {
                    return;
                }
                if (AdHub.instance().isActivityChanged()) {
                    adItem.reportOpenFail("", " current activity is changed");
                    Log.i("HeadlineExpress", "onRenderSuccess , current activity is changed ");
                    return;
                }
                FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                );
                adParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                // Every banner view gets the same fixed id. When there is a host, it receives the
                // view tagged "banner"; otherwise the view is added to the current activity's
                // content, aligned bottom-centre.
                view.setId(R.id.dn_id_banner);
                if (adViewHost != null) {
                    adViewHost.onClickView(view, "banner");
                } else {
                    AdHub.instance().getCurrentActivity().addContentView(view, adParams);
                }
                adItem.markOpenSuccess();
                // The view is kept by id so that closeBanner, including a close started by a
                // dislike choice, can detach it.
                bannerViews.put(adItem.getId(), view);
            }
        });
        ad.setDislikeCallback(adViewHost.getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                adItem.onShown();
            }
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                closeBanner(adItem);
                Log.i("HeadlineExpress", "setDislikeCallback   onSelected ---  value = " + value);
            }

            @Override
            public void onCancel() {
                Log.i("HeadlineExpress", "setDislikeCallback   onCancel --- ");

            }
        });
    }

    public void openMessage(AdItem adItem, final AdViewHost adViewHost) {
        if (adViewHost == null || adViewHost.getActivity()== null ) {
            Log.i("HeadlineExpress","Msg open failed,adContainer is null");
            adItem.reportOpenFail("","adContainer is null");
            return;
        }
        // The dislike callback is attached only when the ad is cached; the view itself comes from
        // messageViews, looked up further below.
        final TTNativeExpressAd expressAd = messageAds.get(adItem.getId());
        if (expressAd != null) {
            expressAd.setDislikeCallback(adViewHost.getActivity(), new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    adItem.onShown();
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    Log.i("HeadlineExpress","Msg dislike selected :" + value);
                    closeMessage(adItem);
                }

                @Override
                public void onCancel() {
                    Log.i("HeadlineExpress", "Msg dislike cancel");
                }
            });
        }
        // Both dimensions start at -1, which is MATCH_PARENT.
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(-1, -1);
        String paramWidth = adItem.getExtra("width");
        // A positive "width" extra is taken as pixels, and zero or a negative value falls back to
        // the screen width. An empty extra leaves customWidth at its previous value, and a
        // non-numeric one makes Integer.parseInt throw NumberFormatException.
        if (paramWidth.length() > 0) {
            customWidth = (Integer.parseInt(paramWidth)) > 0?(Integer.parseInt(paramWidth)): screenWidth;
        }
        adParams.width = customWidth;
        String paramHeight = adItem.getExtra("height");
        if (paramHeight.length() > 0) {
            // A zero or negative "height" falls back to 56% of the screen width: 1080 px gives
            // 1080 × 56 / 100 = 604.
            customHeight = (Integer.parseInt(paramHeight)) > 0? (Integer.parseInt(paramHeight)) : screenWidth * 56 / 100;
        }
        adParams.height = customHeight;
        // Only the layout height is capped, and customHeight keeps its value: with customHeight
        // 800 and maxHeight 600 the layout gets 600.
        if (maxHeight != -1) {
            if (customHeight >= maxHeight) {
                adParams.height = maxHeight;
            }
        }

        // The "x" and "y" extras must hold integers, because Integer.parseInt throws
        // NumberFormatException on empty or non-numeric text.
        int x = Integer.parseInt(adItem.getExtra("x"));
        int y = Integer.parseInt(adItem.getExtra("y"));
        Log.i("HeadlineExpress", "x=" + x + " y=" + y + " width" + customWidth + " height=" + customHeight);

        // The four values can all be -1 only if no width or height has ever been stored, and then
        // the layout falls back to WRAP_CONTENT (-2) on both axes.
        if((x == -1) && (y == -1) && (customWidth == -1) && (customHeight == -1)){
            // width and height to be content
            Log.e("HeadlineExpress","No param of x,y,width,height");
            adParams.width = -2;
            adParams.height = -2;
        }

        // x and y become the left and top margins in pixels.
        adParams.setMargins(x, y, -1, -1);
        View view = messageViews.get(adItem.getId());
        // The view is removed from the cache before the null check, so a second open of the same
        // id fails with "Msg view is null" until a new load.
        messageViews.remove(adItem.getId());

        if (view == null) {
            adItem.reportOpenFail("", "Msg view is null");
            return;
        }
        // The inflated wrapper centres the ad view inside its fl_ad_container frame, at full width
        // and wrapped height.
        RelativeLayout messageLayout = (RelativeLayout) LayoutInflater.from(AdHub.instance().getApplication()).inflate(R.layout.tt_native_m_msg, null);
        FrameLayout contentFL = (FrameLayout) messageLayout.findViewById(R.id.fl_ad_container);
        RelativeLayout.LayoutParams fParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        fParams.setMargins(-1, -1, -1, -1);
        contentFL.setLayoutParams(fParams);
        FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        viewParams.gravity = Gravity.CENTER;
        contentFL.addView(view, viewParams);
        if (showCloseButton) { //Show close button only once.
            ImageView closeIv = new ImageView(AdHub.instance().getApplication());
            closeIv.setImageResource(R.drawable.tt_close);
            closeIv.setScaleType(ImageView.ScaleType.FIT_XY);
            // Both icons are 18 dp square with 3 dp margins; the close icon sits at top-right and
            // the logo at bottom-left.
            FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(DensityUtils.dip2px(AdHub.instance().getApplication(),18),DensityUtils.dip2px(AdHub.instance().getApplication(),18));
            closeParams.topMargin = DensityUtils.dip2px(AdHub.instance().getApplication(),3);
            closeParams.rightMargin = DensityUtils.dip2px(AdHub.instance().getApplication(),3);
            closeParams.gravity = Gravity.TOP| Gravity.RIGHT;
            contentFL.addView(closeIv, closeParams);
            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeMessage(adItem);
                }
            });
            ImageView logoIv = new ImageView(AdHub.instance().getApplication());
            logoIv.setImageResource(R.drawable.tt_logo);
            logoIv.setScaleType(ImageView.ScaleType.FIT_XY);
            FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(DensityUtils.dip2px(AdHub.instance().getApplication(),18), DensityUtils.dip2px(AdHub.instance().getApplication(),18));
            logoParams.topMargin = DensityUtils.dip2px(AdHub.instance().getApplication(),3);
            logoParams.rightMargin = DensityUtils.dip2px(AdHub.instance().getApplication(),3);
            logoParams.gravity = Gravity.BOTTOM| Gravity.LEFT;
            contentFL.addView(logoIv, logoParams);
            showCloseButton = false;
        }
        // The wrapper is added straight to the host activity's content with the position and size
        // computed above, and it is kept by id for closeMessage.
        adViewHost.getActivity().addContentView(messageLayout, adParams);
        adItem.markOpenSuccess();
        messageLayouts.put(adItem.getId(), messageLayout);
    }

    public void closeMessage(AdItem adItem) {
        Log.i("HeadlineExpress", "Msg CloseMsg");
        // The status check runs before the layout is detached and dropped; if no layout was stored
        // for this id, the lookup yields null.
        adItem.checkStatusChange();
        ViewUtils.removeFromParent(messageLayouts.get(adItem.getId()));
        messageLayouts.remove(adItem.getId());
    }

    public void loadMessage(AdItem adItem) {
        updateScreenSize();
        // The window width is read from the current activity, so one must exist at load time; this
        // local screenWidth hides the field inside this method.
        WindowManager windowManager = AdHub.instance().getCurrentActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(adItem.getCode())
                .setSupportDeepLink(true)
                .setAdCount(1);
        String paramWidth = adItem.getExtra("width");
        String paramHeight = adItem.getExtra("height");
        // Size rule: when both extras are positive they are treated as dp and converted with
        // dip2px for both sizes, so 300 dp at density 3 becomes 900 px.
        if (!TextUtils.isEmpty(paramWidth) && !TextUtils.isEmpty(paramHeight)) {
            int width = Integer.parseInt(paramWidth);
            int height = Integer.parseInt(paramHeight);
            if (width > 0 && height > 0) { //Only valid values will be applied.
                builder.setExpressViewAcceptedSize(DensityUtils.dip2px(AdHub.instance().getApplication(),width), DensityUtils.dip2px(AdHub.instance().getApplication(),height))
                        .setImageAcceptedSize(DensityUtils.dip2px(AdHub.instance().getApplication(),width), DensityUtils.dip2px(AdHub.instance().getApplication(),height));
            } else {
                // The fallback uses a custom size kept from an earlier openMessage: the express
                // width is dip2px(customWidth) with height 0, and the image height is (int)(0.56 ×
                // that width) × 2 / 3. For example, 300 at density 3 gives 900, then 504, then
                // 336.
                if (customWidth != -1 && customHeight != -1) {
                    builder.setExpressViewAcceptedSize(DensityUtils.dip2px(AdHub.instance().getApplication(),customWidth), 0)
                            .setImageAcceptedSize(DensityUtils.dip2px(AdHub.instance().getApplication(),customWidth), (int)(0.56 * DensityUtils.dip2px(AdHub.instance().getApplication(),customWidth)) * 2 / 3);
                } else {
                    // With no stored custom size, the express width is the window width in dp
                    // (1080 / 3 = 360) and the image is 1080 × (int)(0.57 × 1080) = 1080 × 615.
                    builder.setExpressViewAcceptedSize(screenWidth / outMetrics.density, 0)
                            .setImageAcceptedSize(screenWidth, (int)(0.57 * screenWidth));
                }
            }
        } else {
            if (customWidth != -1 && customHeight != -1) {
                builder.setExpressViewAcceptedSize(DensityUtils.dip2px(AdHub.instance().getApplication(),customWidth), 0)
                        .setImageAcceptedSize(DensityUtils.dip2px(AdHub.instance().getApplication(),customWidth), (int) (0.56 * DensityUtils.dip2px(AdHub.instance().getApplication(),customWidth)) * 2 / 3);
            } else {
                builder.setExpressViewAcceptedSize(screenWidth / outMetrics.density, 0)
                        .setImageAcceptedSize(screenWidth, (int) (0.57 * screenWidth));
            }
        }
        AdSlot adSlot = builder.build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdHub.instance().getApplication());
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.i("HeadlineExpress", "Msg load failed --- onError  code = " + i + "   message = " + s);
                adItem.onLoadFailed(String.valueOf(i),s);
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.i("HeadlineExpress", "Msg loaded --- oonNativeExpressAdLoad ");
                // Load data is recorded before the list is checked, so an empty result still
                // counts as a data response before the failure is reported.
                adItem.onLoadData();
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    adItem.onLoadFailed("","Data list is null");
                    return;
                }
                TTNativeExpressAd adInfo = list.get(0);
                adInfo.setExpressInteractionListener(
                    new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            Log.i("HeadlineExpress", "Msg clicked");
                            adItem.onClicked2();
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            Log.i("HeadlineExpress", "Msg showed");
                            adItem.onShown();
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            Log.i("HeadlineExpress", "Msg render failed,code="+i+",msg="+s);
                            adItem.onLoadFailed(String.valueOf(i),s);
                            messageAds.remove(adItem.getId());
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            Log.i("HeadlineExpress", "Msg render success,width="+width+",height="+height+",heightpixs="+DensityUtils.dip2px(AdHub.instance().getApplication(),height));
                            // Every successful render overwrites maxHeight, so openMessage caps
                            // against the most recently rendered message, in px from
                            // dip2px. The view is kept before success is reported, as the open
                            // may follow at once.
                            maxHeight = DensityUtils.dip2px(AdHub.instance().getApplication(),height);
                            messageViews.put(adItem.getId(), view);
                            adItem.onLoadSuccess();
                        }
                    }
                );
                // render() is requested before the ad is cached; the rendered view and maxHeight
                // are stored only from onRenderSuccess.
                adInfo.render();
                messageAds.put(adItem.getId(), adInfo);
            }
        });
    }

    private boolean isRewardGranted() {
        return rewardGranted;
    }

    private void setRewardGranted(boolean rewardGranted) {
        this.rewardGranted = rewardGranted;
    }

    /**
     * Refreshes the pixel size from ScreenUtils; openInterstitial and openBanner do not call it.
     */
    public void updateScreenSize() {
        ScreenInfo screenInfo = ScreenUtils.getScreenInfo(AdHub.instance().getApplication());
        screenWidth = screenInfo.getWidth();
        screenHeight = screenInfo.getHeight();
    }
}
