/*
 * Loads and shows the SDK's native feed ads as a message view, a splash, a plaque and a bottom
 * banner. loadMessage fetches one ad, copies its text, images, render type and listeners into a
 * NativeAdData, and parks it in splashDataMap under the AdItem id. openMessage, openSplash and
 * openPlaque later take that entry out, so each loaded ad can be opened once and only after its
 * load has finished. Banners skip the map: openBanner requests a fresh ad, BannerLoadListener
 * renders it, and both share bannerActive and bannerLayouts with closeBanner.
 */
package ad.headline.splash;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.vimedia.ad.nat.NativeData;
import com.vimedia.ad.nat.NativeMsgView;
import com.vimedia.ad.nat.NativePlaqueView;

import ad.nativerender.NativeAdData;
import ad.session.AdHub;
import ad.session.AdItem;
import ad.session.AdViewHost;
import ad.core.resources.generated.R;
import ad.core.util.common.screen.ScreenInfo;
import ad.core.util.common.screen.ScreenUtils;
import ad.core.util.common.view.DensityUtils;
import app.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告管理器
 */
public class FeedAdManager {

    /**
     * Ads that are loaded but not yet opened, keyed by AdItem id. It holds message, splash and
     * plaque data alike, and each entry is removed when it is opened.
     */
    public SparseArray<NativeAdData> splashDataMap = new SparseArray<>();
    /**
     * Message views that are currently attached, kept so closeMessage can detach them by AdItem
     * id.
     */
    public SparseArray<NativeMsgView> messageViews =  new SparseArray<>();
    /**
     * openBanner sets this and closeBanner clears it; BannerLoadListener renders only while it is
     * true.
     */
    public boolean bannerActive = true;
    /**
     * Banner frames added by BannerLoadListener, keyed by AdItem id, so closeBanner can remove
     * them.
     */
    public SparseArray<FrameLayout> bannerLayouts = new SparseArray<>();
    /**
     * Shorter screen side in pixels. refreshMaxWidth sets it on each loadMessage, and openPlaque
     * uses it to size the plaque.
     */
    public int maxWidth;

    /**
     * These static accessors give BannerLoadListener access to the manager's state and return raw
     * SparseArray types.
     */
    public static SparseArray getSplashDataMap(FeedAdManager manager) {
        return manager.splashDataMap;
    }

    public static boolean isBannerActive(FeedAdManager manager) {
        return manager.bannerActive;
    }

    public static SparseArray getBannerLayouts(FeedAdManager manager) {
        return manager.bannerLayouts;
    }

    /**
     * 信息流广告加载
     * @param adItem 信息流广告
     */
    public void loadMessage(final AdItem adItem) {
        // Measured here because openPlaque uses maxWidth, and it can only run after a load has
        // stored data.
        refreshMaxWidth();
        // Only one ad is requested, and the callback uses only the first element.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adItem.getCode())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .build();
        TTAdSdk.getAdManager().createAdNative(AdHub.instance().getApplication()).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.e("HeadlineMessageNative", adItem.getType()+" load failed."+"errorCode="+errorCode+" errorMsg="+errorMsg);
                adItem.onLoadFailed(String.valueOf(errorCode),errorMsg);
            }
            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // onLoadData is reported before validation, so a request that returns nothing
                // still reports data arrival, followed by onLoadFailed.
                adItem.onLoadData();
                if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
                    Log.i("HeadlineMessageNative","Message load failed,data is null,id:"+adItem.getId());
                    adItem.onLoadFailed("","Message load failed,data is null");
                    return;
                }
                Log.i("HeadlineMessageNative", adItem.getType()+" data load success.");
                TTFeedAd ttFeedAd = ads.get(0);
                NativeAdData nativeAdData = new NativeAdData(AdHub.instance().getApplication(), adItem);
                nativeAdData.setData(ttFeedAd);
                // If the SDK gives no logo, the bundled tt_new_logo drawable is decoded and used
                // instead.
                Bitmap bitmap = ttFeedAd.getAdLogo();
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(AdHub.instance().getApplication().getResources(), R.drawable.tt_new_logo);
                }
                nativeAdData.setLogoBitmap(bitmap);
                nativeAdData.setTitle(ttFeedAd.getTitle());
                nativeAdData.setDesc(ttFeedAd.getDescription());
                nativeAdData.setButtonText(ttFeedAd.getButtonText());
                // The icon URL may be null here, whereas the banner path fails when it has no
                // icon.
                nativeAdData.setIconUrl(ttFeedAd.getIcon() != null ? ttFeedAd.getIcon().getImageUrl() : null);
                List<String> imgList = new ArrayList<>();
                if (ttFeedAd.getImageList() != null) {
                    // Image URLs are collected in SDK order; the list stays empty when the ad has
                    // no image list.
                    for (TTImage image : ttFeedAd.getImageList()) {
                        imgList.add(image.getImageUrl());
                    }
                }
                nativeAdData.addImageList(imgList);
                Log.i("HeadlineMessageNative", "ttFeedAd.getImageMode() = "+ttFeedAd.getImageMode());
                // 15、5 为视频，16、2、3 为单图，4 为组图
                switch (ttFeedAd.getImageMode()) {
                    case 15:
                    case 5:
                        nativeAdData.setRenderType("video");
                        // The SDK supplies its own player view, which is stored as the media view
                        // for the renderer to place.
                        View view = ttFeedAd.getAdView();
                        // Each video event is forwarded only if a media listener is set when it
                        // fires, so a renderer can attach one after loading, and events fired
                        // before that are dropped.
                        ttFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                            @Override
                            public void onVideoLoad(TTFeedAd ad) {
                                if(nativeAdData.getMediaListener() != null) nativeAdData.getMediaListener().onVideoLoad();
                            }
                            @Override
                            public void onVideoError(int errorCode, int extraCode) {
                                if(nativeAdData.getMediaListener() != null) nativeAdData.getMediaListener().onVideoError(errorCode, "extraCode:"+extraCode);
                            }
                            @Override
                            public void onVideoAdStartPlay(TTFeedAd ad) {
                                if(nativeAdData.getMediaListener() != null) nativeAdData.getMediaListener().onVideoAdStartPlay();
                            }
                            @Override
                            public void onVideoAdPaused(TTFeedAd ad) {
                                if(nativeAdData.getMediaListener() != null) nativeAdData.getMediaListener().onVideoAdPaused();
                            }
                            @Override
                            public void onVideoAdContinuePlay(TTFeedAd ad) {
                                if(nativeAdData.getMediaListener() != null) nativeAdData.getMediaListener().onVideoAdContinuePlay();
                            }
                            @Override
                            public void onProgressUpdate(long current, long duration) {
                                if(nativeAdData.getMediaListener() != null) nativeAdData.getMediaListener().onProgressUpdate(current, duration);
                            }
                            @Override
                            public void onVideoAdComplete(TTFeedAd ad) {
                                if(nativeAdData.getMediaListener() != null) nativeAdData.getMediaListener().onVideoAdComplete();
                            }
                        });
                        nativeAdData.setMediaView(view);
                        break;
                    case 16:
                    case 2:
                    case 3:
                        nativeAdData.setRenderType("SignleImg");
                        break;
                    case 4:
                        nativeAdData.setRenderType("GroupImgs");
                        break;
                    // An unknown image mode fails the load and returns before the data is stored
                    // or onNativeLoaded2 is called, so no open can use it.
                    default:
                        adItem.onLoadFailed("","Unknown renderType");
                        return;
                }
                // Download events are relayed to the data's download listener when one is set;
                // idle and paused events are ignored.
                ttFeedAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }
                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if(nativeAdData.getDownloadListener() != null) {
                            // Progress is a whole percent computed in long arithmetic; for
                            // example, 512 of 2048 bytes gives 25. A total of 0 is skipped to
                            // avoid dividing by zero.
                            if (totalBytes != 0) {
                                nativeAdData.getDownloadListener().onDownloadProgress((int)(currBytes*100/totalBytes));
                            }
                        }
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        if(nativeAdData.getDownloadListener() != null) {
                            // The failure is passed on with code 0 and a message built from the
                            // file and app names.
                            nativeAdData.getDownloadListener().onDownloadFailed(0, fileName+",s1:"+appName);
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        if(nativeAdData.getDownloadListener() != null) {
                            nativeAdData.getDownloadListener().onDownloadFinished();
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        if(nativeAdData.getDownloadListener() != null) {
                            nativeAdData.getDownloadListener().onInstalled();
                        }
                    }
                });
                // The SDK is bound only when a renderer registers its views (oOO00oOo). Clicks and impressions
                // are then reported to adItem.
                nativeAdData.setRegisterViewListener(new NativeData.RegisterViewListener() {
                    @Override
                    public void onRegisterView(ViewGroup container, List<View> clickViewList, FrameLayout.LayoutParams layoutParams) {
                        ttFeedAd.registerViewForInteraction(container, clickViewList, clickViewList, new TTNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, TTNativeAd ad) {
                                Log.i("HeadlineMessageNative", adItem.getOpenType()+" clicked");
                                adItem.onClicked2();
                            }

                            @Override
                            public void onAdShow(TTNativeAd ad) {
                                Log.i("HeadlineMessageNative", adItem.getOpenType()+" onAdShow1");
                                // Open success is marked here only when the open type contains
                                // "msg" in any case, such as "Msg"; the plaque marks it on close
                                // instead.
                                if (adItem.getOpenType() != null) {
                                    if (adItem.getOpenType().toLowerCase().contains("msg")) {
                                        adItem.markOpenSuccess();
                                    }
                                }
                                adItem.onShown();
                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd ad) {
                                Log.i("HeadlineMessageNative", adItem.getOpenType()+" clicked");
                                adItem.onClicked2();
                            }
                        });
                    }
                });
                // Storing the data under the AdItem id makes the ad available to the open methods;
                // a second load for the same id replaces an unopened entry.
                splashDataMap.put(adItem.getId(), nativeAdData);
                adItem.onNativeLoaded2(nativeAdData);
            }

        });
    }

    /**
     * 信息流广告打开
     * @param adItem 信息流广告对象
     * @param adContainer 广告容器
     */
    public void openMessage(final AdItem adItem, AdViewHost adContainer) {
        // Both the host and its activity are needed, because the view is added to the activity's
        // content.
        if(adContainer == null || adContainer.getActivity() == null) {
            Log.i("HeadlineMessageNative", "Msg open failed,adContainer is null");
            adItem.reportOpenFail("", "adContainer is null");
            return;
        }
        NativeAdData nativeAdData = splashDataMap.get(adItem.getId());
        if (nativeAdData == null) {
            adItem.reportOpenFail("", "Msg data is null");
            return;
        }
        // The entry is removed before rendering, so a second open for the same id fails with "Msg
        // data is null".
        splashDataMap.remove(adItem.getId());
        NativeMsgView mNativeMsgView = new NativeMsgView(AdHub.instance().getApplication());
        mNativeMsgView.render(nativeAdData, adItem);
        // The close button only reports onClose and does not detach the view; closeMessage does
        // that.
        mNativeMsgView.setClickCloseListener(new  NativeMsgView.ClickCloseListener(){
            @Override
            public void onClickClose() {
                adItem.onClose();
            }
        });
        List<View> achorList = new ArrayList<>();
        achorList.add(mNativeMsgView);
        // Registering the message view as its own anchor binds the SDK click and show tracking
        // that loadMessage set up.
        nativeAdData.oOO00oOo(mNativeMsgView, achorList, mNativeMsgView.getLayoutParams());
        //view添加到Activiy上显示
        adContainer.getActivity().addContentView(mNativeMsgView, mNativeMsgView.getLayoutParams());
        adItem.markOpenSuccess();
        //view记录到管理器，供关闭销毁
        messageViews.put(adItem.getId(), mNativeMsgView);
    }

    /**
     * 关闭信息流广告
     * @param adItem 信息流广告对象
     */
    public void closeMessage(AdItem adItem) {
        Log.i("HeadlineMessageNative","Msg CloseMsg");
        // onClose is reported whether or not a view was stored for this id.
        NativeMsgView mNativeMsgView = messageViews.get(adItem.getId());
        ViewUtils.removeFromParent(mNativeMsgView);
        messageViews.remove(adItem.getId());
        adItem.onClose();
    }

    /**
     * 开屏打开
     * @param adItem 开屏广告对象
     * @param adContainer 广告容器
     */
    public void openSplash(AdItem adItem, AdViewHost adContainer) {
        if(adContainer == null || adContainer.getActivity() == null) {
            Log.i("HeadlineMessageNative", "Splash open failed,adContainer is null");
            adItem.reportOpenFail("", "adContainer is null");
            return;
        }
        if (splashDataMap == null || splashDataMap.get(adItem.getId()) == null) {
            adItem.reportOpenFail("", "Splash data is null");
            return;
        }
        NativeAdData nativeAdData = splashDataMap.get(adItem.getId());
        // Removing the entry before handing off means each load backs at most one splash.
        splashDataMap.remove(adItem.getId());
        // The splash itself is shown by HeadlineSplashAd, which receives the host, the item and
        // the preloaded data.
        HeadlineSplashAd.getInstance().loadAd(adContainer, adItem, nativeAdData);
    }

    /**
     * 插屏广告打开
     * @param adItem 插屏广告对象
     * @param adContainer 广告容器
     */
    public void openPlaque(AdItem adItem, AdViewHost adContainer) {
        if(adContainer == null || adContainer.getActivity() == null) {
            Log.i("HeadlineMessageNative", "Plaque open failed,adContainer is null");
            adItem.reportOpenFail("", "adContainer is null");
            return;
        }
        if (splashDataMap == null || splashDataMap.get(adItem.getId()) == null) {
            adItem.reportOpenFail("", "Plaque data is null");
            return;
        }
        NativeAdData nativeAdData = splashDataMap.get(adItem.getId());
        // The cast holds because loadMessage stores the TTFeedAd as the data.
        TTFeedAd ttFeedAd = (TTFeedAd)nativeAdData.getData();
        splashDataMap.remove(adItem.getId());
        // Plaque size: the width is 90% of maxWidth, and the height is the first image's aspect
        // ratio scaled to that width plus a 52dp strip. For example, maxWidth 1080 and a 690x388
        // image give width 972 and an image height of 972*388/690 = 546 after truncation, before
        // the 52dp in pixels is added. The ad needs at least one image with its size.
        int height = (int)(maxWidth*0.9 * ttFeedAd.getImageList().get(0).getHeight()/ttFeedAd.getImageList().get(0).getWidth());
        int tem =DensityUtils.dip2px(AdHub.instance().getApplication(),52f);
        int width = (int)(maxWidth*0.9);
        height = height + tem;
        NativePlaqueView mNativePlaqueView =new NativePlaqueView(adContainer.getActivity());
        mNativePlaqueView.render(nativeAdData, width, height);
        // Open success is marked only when the user closes the plaque, just before onClose.
        mNativePlaqueView.setClickCloseListener(new NativePlaqueView.ClickCloseListener() {
            @Override
            public void onClickClose() {
                adItem.markOpenSuccess();
                adItem.onClose();
            }
        });
        List<View> achorList = new ArrayList<>();
        achorList.add(mNativePlaqueView);
        // Registration binds the SDK tracking to the plaque view; no layout params are passed to
        // oOO00oOo.
        nativeAdData.oOO00oOo(mNativePlaqueView, achorList, null);
    }

    /**
     * 插屏广告关闭回调
     * @param adItem 插屏广告
     */
    public void onPlaqueClosed(AdItem adItem) {
        // Reports onClose without marking open success, unlike the plaque's own close button.
        Log.i("HeadlineMessageNative","Plaque closed");
        adItem.onClose();
    }

    /**
     * 自渲染横幅广告打开
     * @param adItem 自渲染横幅广告对象
     * @param layout 广告容器
     */
    public void openBanner(AdItem adItem, AdViewHost layout) {
        // A host with an activity is needed because BannerLoadListener creates the dislike dialog
        // from it when the ad arrives.
        if(layout == null || layout.getActivity() == null) {
            Log.i("HeadlineMessageNative", "Banner open failed,adContainer is null");
            adItem.reportOpenFail("", "adContainer is null");
            return;
        }
        Log.i("HeadlineMessageNative", "openBanner");
        // Set before the request so BannerLoadListener renders the result; a later closeBanner
        // clears it and drops any result still pending.
        bannerActive =true;
        // Asks for 690x388 images; the ad count is left to the SDK, and the listener uses only the
        // first ad.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adItem.getCode())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 388)
                .build();
        TTAdSdk.getAdManager().createAdNative(AdHub.instance().getApplication()).loadFeedAd(adSlot, new BannerLoadListener(this,  adItem, layout));
    }

    /**
     * 自渲染横幅广告关闭
     * @param adItem 自渲染横幅广告
     */
    public void closeBanner(AdItem adItem) {
        // Clearing bannerActive also keeps any banner request still in flight from being shown;
        // the frame stored by BannerLoadListener is then detached and forgotten.
        adItem.onClose();
        bannerActive=false;
        FrameLayout frameLayout = bannerLayouts.get(adItem.getId());
        ViewUtils.removeFromParent(frameLayout);
        bannerLayouts.remove(adItem.getId());
    }

    public void refreshMaxWidth(){
        // Takes the shorter screen side, so the value is the same in portrait and landscape; for
        // example, a 2340x1080 screen gives 1080 either way.
        ScreenInfo screenInfo = ScreenUtils.getScreenInfo(AdHub.instance().getApplication());
        maxWidth = screenInfo.getWidth();
        int w = screenInfo.getHeight();
        if(maxWidth>w) maxWidth = w;
    }
}
