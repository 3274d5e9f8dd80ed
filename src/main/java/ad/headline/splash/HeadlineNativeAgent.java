/*
 * Loads and shows native ads from the TTAdSdk ad library in three forms: a full-screen splash
 * built from a feed ad and its first image, a centred interstitial (plaque) card, and a 50 dp
 * banner pinned to the bottom of the screen. Each load method builds an AdSlot, requests ads,
 * keeps only the first ad returned and reports progress through the AdItem it was given. Loaded
 * data waits in SparseArrays keyed by the AdItem id, and the matching show or close method later
 * reads and removes that entry, so a load must come before its show. The plaque height and the
 * banner active flag are single fields shared by every id.
 */
package ad.headline.splash;

import android.graphics.Bitmap;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.vimedia.ad.nat.NativeBannerView;
import com.vimedia.ad.nat.NativeData;
import com.vimedia.ad.nat.NativePlaqueView;

import ad.nativerender.NativeAdData;
import ad.session.AdHub;
import ad.session.AdItem;
import ad.session.AdViewHost;
import ad.core.util.common.screen.ScreenInfo;
import ad.core.util.common.screen.ScreenUtils;
import ad.core.util.common.view.DensityUtils;
import ad.sdk.base.common.image.AdLoaderHolder;
import app.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances keep state between calls, so the same agent object must handle both the load and the
 * later show or close for an id.
 */
public class HeadlineNativeAgent {

    /**
     * Pixel width set by initAdWidth; it stays 0 until loadPlaque runs, and showPlaque scales it
     * by 0.8 for the card width.
     */
    public int adWidth;
    /**
     * Plaque data waiting to be shown, keyed by AdItem id; filled by loadPlaque and emptied by
     * showPlaque.
     */
    public SparseArray<NativeAdData> plaqueCache = new SparseArray<>();
    /**
     * Pixel height of the plaque card, including 52 dp of extra space. There is one value for all
     * ids, so the most recent successful loadPlaque sets it for every later showPlaque. It is -1
     * until the first load.
     */
    public int plaqueHeight = -1;
    /**
     * The splash ad and its decoded bitmap are stored under the same id in these two maps, and
     * showSplashView needs both.
     */
    public SparseArray<TTNativeAd> splashAds = new SparseArray<>();
    public SparseArray<Bitmap> splashBitmaps = new SparseArray<>();
    /**
     * Cleared by closeBanner and set again at the start of loadNativeBanner; a banner response
     * that arrives while it is false is dropped before any view is built.
     */
    public boolean active = true;
    /**
     * Wrapper layout of each attached banner, kept so closeBanner can detach it.
     */
    public SparseArray<FrameLayout> bannerLayouts = new SparseArray<>();

    // Uses the shorter screen side as the ad width
    public void initAdWidth() {
        ScreenInfo screenInfo = ScreenUtils.getScreenInfo(AdHub.instance().getApplication());
        adWidth = screenInfo.getWidth();
        int adHeight = screenInfo.getHeight();
        // Example: a 1080 x 2340 portrait screen and a 2340 x 1080 landscape screen both give
        // 1080.
        if (adWidth > adHeight) {
            adWidth = adHeight;
        }
    }

    public void loadSplashFeed(AdItem adParam) {
        // The accepted image size follows the current orientation: 1080 x 1920 in portrait, 1920 x
        // 1080 in landscape.
        boolean isPort = ViewUtils.isPortrait(AdHub.instance().getApplication());
        AdSlot adSlot = isPort ?
                //竖屏
                new AdSlot.Builder().setCodeId(adParam.getCode())
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920).build()
                :
                //横屏
                new AdSlot.Builder().setCodeId(adParam.getCode())
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1920, 1080).build();
        // A new TTAdNative is created from the application context for each request; results come
        // back through the listener.
        TTAdSdk.getAdManager().createAdNative(AdHub.instance().getApplication()).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("HeadlineNativeAgent", "load natvie splash Ad error.Msg=" + s);
                // The SDK error code is passed on as a string, while the local failures below send
                // an empty code.
                adParam.onLoadFailed(String.valueOf(i), s);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // onLoadData is reported for every response, even an empty one, before the null
                // checks choose between success and failure.
                adParam.onLoadData();
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    Log.e("HeadlineNativeAgent", "Ad data is null");
                    adParam.onLoadFailed("", "Ad data is null");
                    return;
                }
                Log.i("HeadlineNativeAgent", "natvie splash Ad load success");
                // Only the first ad in the list is used; any others are ignored.
                final TTNativeAd ad = list.get(0);
                // An ad with no image list, an empty list or a null first URL fails the load,
                // because the splash is drawn from that picture.
                if (ad.getImageList() != null && ad.getImageList().size() > 0 && ad.getImageList().get(0).getImageUrl() != null) {
                    AdLoaderHolder.getInstance().loadBitmap(AdHub.instance().getApplication(), ad.getImageList().get(0).getImageUrl(), new AdLoaderHolder.AdLoadListener() {
                        @Override
                        public void onLoadSuccess(String url, Bitmap bitmap) {
                            // Success is reported only after the picture has arrived, and after
                            // the ad and the bitmap are stored under the same id, because
                            // showSplashView needs both and may follow at once.
                            splashAds.put(adParam.getId(), ad);
                            splashBitmaps.put(adParam.getId(), bitmap);
                            adParam.onLoadSuccess();
                        }

                        @Override
                        public void onLoadFail(String url, String error) {
                            Log.e("HeadlineNativeAgent", "Splash picture is null");
                            // Neither map is written on this path, so a later showSplashView for
                            // this id finds nothing to draw.
                            adParam.onLoadFailed("", "Splash picture load failed");
                        }
                    });
                } else {
                    adParam.onLoadFailed("", "Image Url is null");
                }
            }
        });
    }

    /**
     * Reports success on the item without loading anything.
     */
    public void reportLoadSuccess(AdItem adParam) {
        adParam.onLoadSuccess();
    }

    public void checkSplashStatus(AdItem adParam) {
        adParam.checkStatusChange();
    }

    public void finishSplashRequest(AdItem adParam) {
        // Open success is recorded only while the splash singleton reports isActive; the status
        // check runs either way, and release is called last so isActive is read before it.
        if (HeadlineSplashAd2.getInstance().isActive) {
            adParam.markOpenSuccess();
        }
        adParam.checkStatusChange();
        HeadlineSplashAd2.getInstance().release();
    }

    public void showSplashView(AdItem adParam, AdViewHost adContainer) {
        // The container and its activity are checked first because the splash is drawn into that
        // activity.
        if (adContainer == null || adContainer.getActivity() == null) {
            Log.i("HeadlineNativeAgent", "Splash open failed,adContainer is null");
            adParam.reportOpenFail("", "adContainer is null");
            return;
        }
        // Drawing happens only when both the ad and its bitmap are cached for this id; if either
        // is missing, nothing is drawn.
        if (splashAds.get(adParam.getId()) != null) {
            if (splashBitmaps.get(adParam.getId()) != null) {
                HeadlineSplashAd2.getInstance().showInUi(adContainer, splashAds.get(adParam.getId()), adParam, splashBitmaps.get(adParam.getId()));
            }
        }
        // Both entries are removed whether or not the splash was drawn, so each loaded splash is
        // shown at most once and a second call for the same id does nothing.
        splashAds.remove(adParam.getId());
        splashBitmaps.remove(adParam.getId());
    }


    public void loadPlaque(final AdItem adParam) {
        Log.i("HeadlineNativeAgent", "load NativeIntersitial    adParam.getId:" + adParam.getId());
        // adWidth is refreshed here so the height computed below and the width used by showPlaque
        // match the current screen.
        initAdWidth();
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adParam.getCode())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 690)
                .setNativeAdType(AdSlot.TYPE_INTERACTION_AD).build();
        TTAdSdk.getAdManager().createAdNative(AdHub.instance().getApplication()).loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("HeadlineNativeAgent", "plaque errorCode=" + i + " Msg=" + s);
                adParam.onLoadFailed(String.valueOf(i), s);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                adParam.onLoadData();
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    Log.i("HeadlineNativeAgent", "Plaque data is null");
                    adParam.onLoadFailed("", "Plaque data is null");
                    return;
                }
                final TTNativeAd ad = list.get(0);//拿到广告实例
                NativeAdData adData = new NativeAdData(AdHub.instance().getApplication(), adParam);
                adData.setData(ad);
                adData.setLogoBitmap(ad.getAdLogo());
                adData.setTitle(ad.getTitle());
                adData.setDesc(ad.getDescription());
                adData.setButtonText(ad.getButtonText());
                // A missing icon leaves the icon URL null instead of failing the load.
                adData.setIconUrl(ad.getIcon() != null ? ad.getIcon().getImageUrl() : null);
                adData.setRenderType("SignleImg");
                List<String> imageUrls = new ArrayList<>();
                List<TTImage> imgList = ad.getImageList();
                if (imgList != null) {
                    // Every image URL is collected in the ad's order, including any null ones.
                    for (TTImage ttImage : imgList) {
                        imageUrls.add(ttImage.getImageUrl());
                    }
                }
                adData.addImageList(imageUrls);
                // When this listener's O0OOo0 is called with a container and its click views, it
                // registers them with the ad so clicks and impressions reach adParam.
                adData.setRegisterListener(new NativeData.o0O00000_2() {
                    @Override
                    public void O0OOo0(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
                        // The same list is passed as both the click views and the creative click
                        // views, and both click callbacks report onClicked2.
                        ad.registerViewForInteraction(container, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                                adParam.onClicked2();
                                Log.i("HeadlineNativeAgent", "Plaque clicked");
                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                                adParam.onClicked2();
                                Log.i("HeadlineNativeAgent", "Plaque clicked");
                            }

                            @Override
                            public void onAdShow(TTNativeAd ttNativeAd) {
                                adParam.onShown();
                                Log.i("HeadlineNativeAgent", "Plaque open success");
                            }
                        });
                    }

                });
                // -2 is kept when the ad has no images, which makes plaqueHeight equal to 52 dp in
                // pixels minus 2.
                int adHeight = -2;
                if (ad.getImageList() != null && ad.getImageList().size() > 0) {
                    int imgHeight = ad.getImageList().get(0).getHeight();
                    int imgWidth = ad.getImageList().get(0).getWidth();
                    // Height follows the first image's aspect ratio at 80% of adWidth, the same
                    // width showPlaque uses. Example: adWidth 1080 and a 690 x 388 image give 1080
                    // * 0.8 * 388 / 690 = 485.8, truncated to 485. The arithmetic is in double, so
                    // a width of 0 gives infinity and the int cast yields Integer.MAX_VALUE.
                    adHeight = (int) (adWidth * 0.8 * imgHeight / imgWidth);
                }

                Log.i("HeadlineNativeAgent", "Plaque load success");

                // 52 dp is converted to pixels for the current density and added on top of the
                // image height.
                plaqueHeight = adHeight + DensityUtils.dip2px(AdHub.instance().getApplication(), 52.0F);
                // The data is cached before onLoadSuccess so that a showPlaque triggered from that
                // callback finds it.
                plaqueCache.put(adParam.getId(), adData);
                adParam.onLoadSuccess();
            }
        });
    }

    public void showPlaque(AdItem adParam, AdViewHost adContainer) {

        // The entry is taken out before any check, so a failed show also discards the loaded
        // plaque and a second call for the same id reports missing data.
        NativeAdData data = plaqueCache.get(adParam.getId());
        plaqueCache.remove(adParam.getId());
        if (data == null) {
            adParam.reportOpenFail("", "Plaque data is null");
            return;
        }

        if (adContainer == null || adContainer.getActivity() == null) {
            adParam.reportOpenFail("", "container is null or activity is null");
            return;
        }
        // Example: adWidth 1080 gives an 864 px wide card, matching the width the height was
        // derived from in loadPlaque.
        int adFinalWidth = (int) (adWidth * 0.8);
        NativePlaqueView view = new NativePlaqueView(adContainer.getActivity());
        view.o0(data, adFinalWidth, plaqueHeight);
        // Closing the card is what reports open success and triggers the status check.
        view.setClickCloseListener(new NativePlaqueView.O0OOo0() {
            @Override
            public void O0OOo0() {
                adParam.markOpenSuccess();
                adParam.checkStatusChange();
            }
        });
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(view);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(adFinalWidth, plaqueHeight);
        p.gravity = Gravity.CENTER;
        // The plaque view itself is the only click view passed on.
        data.oOO00oOo(view, clickViewList, null);
    }

    /**
     * Unlike the other load methods, the banner is built and attached as soon as its data arrives,
     * with no separate show step.
     */
    public void loadNativeBanner(final AdItem adParam, final AdViewHost container) {
        // Re-arms the shared flag so that a banner closed earlier does not block this new one.
        active = true;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adParam.getCode())
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 690)
                .setNativeAdType(AdSlot.TYPE_BANNER).build();
        TTAdSdk.getAdManager().createAdNative(AdHub.instance().getApplication()).loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                adParam.reportOpenFail(String.valueOf(i), s);
                Log.e("HeadlineNativeAgent", "Native banner load failed,errorCode=" + i + ",errorMsg=" + s);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                adParam.onLoadData();
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    adParam.reportOpenFail("", "Native banner load failed,data return empty");
                    Log.e("HeadlineNativeAgent", "Native banner load failed,data return empty");
                    return;
                }
                final TTNativeAd ad = list.get(0);
                NativeAdData adData = new NativeAdData(AdHub.instance().getApplication(), adParam);
                adData.setData(ad);
                adData.setLogoBitmap(ad.getAdLogo());
                adData.setTitle(ad.getTitle());
                adData.setDesc(ad.getDescription());
                adData.setButtonText(ad.getButtonText());
                String iconUrl;
                // The icon falls back to the first image's URL; with neither available, a failure
                // is reported and the banner is not shown.
                if (ad.getIcon() != null && ad.getIcon().getImageUrl() != null) {
                    iconUrl = ad.getIcon().getImageUrl();
                } else if (ad.getImageList() != null && ad.getImageList().size() > 0 && ad.getImageList().get(0) != null) {
                    iconUrl = ad.getImageList().get(0).getImageUrl();
                } else {
                    adParam.reportOpenFail("", "Native banner icon url is empty");
                    Log.e("HeadlineNativeAgent", "Native banner icon url is empty");
                    return;
                }
                adData.setIconUrl(iconUrl);

                adData.setRegisterListener(new NativeData.o0O00000_2() {
                    @Override
                    public void O0OOo0(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
                        ad.registerViewForInteraction(container, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                                Log.i("HeadlineNativeAgent", "Native banner clicked 1");
                                adParam.onClicked2();
                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                                Log.i("HeadlineNativeAgent", "Native banner clicked 1");
                                adParam.onClicked2();
                            }

                            @Override
                            public void onAdShow(TTNativeAd ttNativeAd) {
                                Log.i("HeadlineNativeAgent", "Native banner open");
                                // An impression reports open success as well as shown, in addition
                                // to the markOpenSuccess already sent once the layout is attached.
                                adParam.markOpenSuccess();
                                adParam.onShown();
                            }

                        });
                    }
                });

                // Checked after the response arrives, so a closeBanner that ran while the request
                // was in flight keeps this banner from appearing.
                if (!active) {
                    return;
                }
                NativeBannerView bannerView = new NativeBannerView(AdHub.instance().getApplication());
                bannerView.o0O00000(adData, false, false);
                // The dislike dialog is tied to the container's activity; choosing a reason closes
                // the banner, while cancelling leaves it in place.
                final TTAdDislike dislikeDialog = ad.getDislikeDialog(container.getActivity());
                dislikeDialog.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        //广告被关闭
                        closeBanner(adParam);
                    }

                    @Override
                    public void onShow() {
                        adParam.onShown();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                // The banner's close control does not remove it directly; it opens the dislike
                // dialog, and only a selection there closes it.
                bannerView.setClickCloseListener(new NativeBannerView.O0OOo0() {
                    @Override
                    public void O0OOo0() {
                        dislikeDialog.showDislikeDialog();
                    }
                });

                FrameLayout adLayout = new FrameLayout(AdHub.instance().getApplication());
                // A full-width strip of fixed 50 dp height, anchored bottom-centre inside a
                // wrapper FrameLayout.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils.dip2px(AdHub.instance().getApplication(), 50.0F));
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                adLayout.addView(bannerView, layoutParams);
                // With a container, the wrapper is handed to it under the tag natBanner; otherwise
                // it is added straight to the current activity's content view.
                if (container != null) {
                    container.onClickView(adLayout, "natBanner");
                } else {
                    ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((FrameLayout.LayoutParams) params).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    AdHub.instance().getCurrentActivity().addContentView(adLayout, layoutParams);
                    Log.e("HeadlineNativeAgent", "container is null ");
                }
                // The wrapper is recorded so closeBanner can find and detach it by id.
                bannerLayouts.put(adParam.getId(), adLayout);
                adParam.markOpenSuccess();
            }
        });
    }

    public void closeBanner(AdItem adParam) {
        // The status check runs before the views are taken down.
        adParam.checkStatusChange();
        FrameLayout adLyt = bannerLayouts.get(adParam.getId());
        // Children are removed and the wrapper is detached from its parent; a missing entry, such
        // as on a second close, skips this.
        if (adLyt != null) {
            adLyt.removeAllViews();
            ViewUtils.removeFromParent(adLyt);
        }
        bannerLayouts.remove(adParam.getId());
        // Clearing the shared flag also stops any banner still loading, for any id, from being
        // attached.
        active = false;
    }
}
