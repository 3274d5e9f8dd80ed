/*
 * Loads native ads from the ad SDK and renders them as a splash, message view, plaque view or
 * banner, reporting each outcome back to the AdItem that asked. loadNativeAd stores a NativeAdData
 * in nativeBeans under the item id, and the later open or show calls read that entry. showMsgView
 * and showPlaqueView also remove it, so each of them shows a loaded ad once. When a rendering view
 * registers itself, bindAdToContainer moves its children into an SDK container, binds clicks and
 * exposure events, and starts playback for video ads. Banners skip the cache: openBanner fetches
 * and shows in one pass, tracks the view in adContainers, and is gated by the shared enabled flag
 * that closeBanner clears.
 */
package ad.headline.splash;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.VideoPreloadListener;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.vimedia.ad.nat.GifBorderView;
import com.vimedia.ad.nat.NativeData;
import com.vimedia.ad.nat.NativeMsgView;
import com.vimedia.ad.nat.NativePlaqueView;

import java.util.ArrayList;
import java.util.List;

import ad.nativerender.NativeAdData;
import ad.session.AdHub;
import ad.session.AdItem;
import ad.session.AdViewHost;
import ad.sdk.base.common.image.AdLoaderHolder;
import ad.util.LayoutUtils.DensityUtils;
import ad.util.LayoutUtils.ViewUtils;
import ad.core.util.common.screen.ScreenInfo;
import ad.core.util.common.screen.ScreenUtils;
import pl.droidsonroids.gif.GifImageView;

public class NativeRendererAgent {
    /**
     * Log tag used by every log call here; getTag returns it to the anonymous listeners.
     */
    public String tag = "GDTNativeRendererAgent";
    /**
     * Width in pixels for plaque views; it stays -1 until updateScreenSize runs, which
     * showPlaqueView calls first.
     */
    public int screenWidth = -1;
    // 存放广告数据
    public SparseArray<NativeAdData> nativeBeans = new SparseArray<>();
    // 广告图高宽比
    public float scale = 1.0f;
    /**
     * Shared by all banners: closeBanner sets it false so a banner response arriving later is
     * dropped in onADLoaded, and each openBanner call sets it back to true.
     */
    public boolean enabled=true;

    /**
     * Banner containers keyed by AdItem id, so closeBanner can find and detach the view it added.
     */
    public SparseArray<NativeAdContainer> adContainers = new SparseArray<>();
    /**
     * Message views keyed by AdItem id, filled in showMsgView and emptied by removeMsgView.
     */
    public SparseArray<NativeMsgView> msgViews = new SparseArray<>();
    /**
     * Needs a host with a live activity and a NativeAdData that loadNativeAd stored for this id;
     * each missing piece is reported through reportOpenFail with its own reason. The entry stays
     * in nativeBeans, so a later call for the same id can open it again.
     */
    public void openSplash(final AdItem adItem, final AdViewHost viewHost) {

        if (viewHost != null && viewHost.getActivity() != null) {
            final NativeAdData nativeAdData = nativeBeans.get(adItem.getId());
            if (nativeAdData != null) {
                Log.i(tag, "open splash,id:" + ((AdItem) adItem).getId());
                // Takes the first URL of the list returned by o00O0oOo; the splash image is
                // fetched as a bitmap before anything is shown.
                String imgUrl = nativeAdData.o00O0oOo().get(0);
                if (imgUrl == null) {
                    imgUrl = nativeAdData.o00O0oOo().get(0);
                }
                AdLoaderHolder.getInstance().loadBitmap(AdHub.instance().getApplication(), imgUrl, new AdLoaderHolder.AdLoadListener() {
                    @Override
                    public void onLoadSuccess(String tourl, Bitmap bitmap) {
                        // Only after a successful fetch are the SDK data object and the bitmap
                        // passed to NativeSplashAd.showSplash along with the host and item; a
                        // failed fetch reports an open failure instead.
                        NativeSplashAd.getInstance().showSplash(viewHost, (NativeUnifiedADData) nativeAdData.getData(), adItem, bitmap);
                    }

                    @Override
                    public void onLoadFail(String tourl, String errCode) {
                        adItem.reportOpenFail("", "Picture load failed:" + errCode);
                    }
                });
            } else {
                adItem.reportOpenFail("", "nativeBean is null");
            }
        } else {
            Log.i(tag, "Splash open failed,adContainer is null");
            adItem.reportOpenFail("", "adContainer is null");
        }
    }

    /**
     * Forwards the SDK's app status for this ad to the download listener of adData. With no SDK
     * data the method returns at once. With null adData or no download listener each case does
     * nothing, and status values other than 1, 4 and 8 are ignored.
     */
    public final void updateAppStatus(NativeUnifiedADData nativeADData, NativeAdData adData) {
        if (nativeADData == null) {
            return;
        }
        int status = nativeADData.getAppStatus();
        switch (status) {
            case 1:
                if (adData != null && adData.getDownloadListener() != null) {
                    adData.getDownloadListener().onStart();
                }
                break;
            case 4:
                if (adData != null && adData.getDownloadListener() != null) {
                    adData.getDownloadListener().updateProgress(nativeADData.getProgress());
                }
            case 8:
                if (adData != null && adData.getDownloadListener() != null) {
                    adData.getDownloadListener().onStatusChanged();
                }
                break;
        }
    }

    public void destroyAdView(final AdItem adItem) {
        adItem.onLoadSuccess();
    }

    /**
     * One-shot: the stored data is removed from nativeBeans before the view is built, so a second
     * call for the same id reports "NativeAdData is null". The view is kept in msgViews so the
     * close listener can detach it through removeMsgView.
     */
    public void showMsgView(final AdItem adItem, final AdViewHost viewHost) {
        final NativeData nativeAdData = nativeBeans.get(adItem.getId());

        if (nativeAdData != null) {
            nativeBeans.remove(adItem.getId());
            final NativeMsgView msgView = new NativeMsgView(AdHub.instance().getApplication());
            msgViews.put(adItem.getId(), msgView);
            msgView.o0(nativeAdData, adItem);
            msgView.setClickCloseListener(new NativeMsgView.O0OOo0() {
                @Override
                public void O0OOo0() {
                    removeMsgView(adItem);
                }
            });
            // The whole message view is the only click target registered through oOO00oOo.
            List<View> clickList = new ArrayList<>();
            clickList.add(msgView);
            nativeAdData.oOO00oOo(msgView, clickList, msgView.getLayoutParams());
            // The host places the view, and open success is marked right away here rather than on
            // exposure.
            viewHost.onClickView(msgView, "msg");
            adItem.markOpenSuccess();
        } else {
            adItem.reportOpenFail("", "NativeAdData is null");
        }
    }

    /**
     * Lets the item update its status first, then clears the splash view held by the
     * NativeSplashAd singleton.
     */
    public void releaseAd(AdItem adItem) {
        adItem.checkStatusChange();
        NativeSplashAd.getInstance().removeSplashView();
    }

    /**
     * Sets screenWidth to nine tenths of the shorter screen side in pixels, so portrait and
     * landscape give the same value: 1080x2340 and 2340x1080 both give 1080*9/10 = 972. The
     * activity argument is not read; screen info comes from the application.
     */
    public void updateScreenSize(Activity context) {
        ScreenInfo screenInfo = ScreenUtils.getScreenInfo(AdHub.instance().getApplication());
        int height= screenInfo.getHeight();
        int width=screenInfo.getWidth();
        if(width>height){
            this.screenWidth =height*9/10;
        }else{
            this.screenWidth =screenInfo.getWidth() * 9/10;
        }
    }

    /**
     * Converts dp to pixels with the application's display density, rounding half up; density 2.75
     * and 54 dp give 148.5 + 0.5, truncated to 149.
     */
    public final int dpToPx(float dp) {
        float density = AdHub.instance().getApplication().getResources().getDisplayMetrics().density;
        return (int) (density * dp + 0.5f);
    }

    /**
     * Reads the view before dropping the map entry, because removing the entry first would leave
     * nothing to detach.
     */
    public void removeMsgView(AdItem adItem) {
        ViewUtils.removeView(this.msgViews.get(adItem.getId()));
        this.msgViews.remove(adItem.getId());
        adItem.checkStatusChange();
    }

    public void onAdEvent(final AdItem adItem) {
    }

    /**
     * Runs when the rendering view registers itself, and the group must already be attached to a
     * parent. Every child of adViewGroup moves, in order, into a new NativeAdContainer sized with
     * the group's own layout width and height. That container then becomes the group's only child,
     * since the SDK binds exposure and clicks to its own container type.
     */
    public final void bindAdToContainer(ViewGroup adViewGroup, List<View> clickList, NativeUnifiedADData nativeADData, final AdItem adItem, final NativeAdData adData) {
        ViewGroup.LayoutParams params = adViewGroup.getLayoutParams();
        final NativeAdContainer container = new NativeAdContainer(AdHub.instance().getApplication());
        container.setLayoutParams(new FrameLayout.LayoutParams(params.width, params.height));
        // The caller's click list is rebuilt from scratch out of the moved children.
        clickList.clear();
        // Always takes child 0, because each removal shifts the rest down; i only tracks the
        // insert index in the new container, which keeps the original order.
        for (int i = 0; adViewGroup.getChildCount() > 0; i++) {
            View view = adViewGroup.getChildAt(0);
            ViewGroup.LayoutParams childParams = view.getLayoutParams();
            adViewGroup.removeView(view);
            container.addView(view, i, childParams);
            // Children that are already clickable, and GIF views, are not registered as SDK click
            // targets.
            if (!(view instanceof GifBorderView) && !(view instanceof GifImageView) && !view.isClickable()) {
                clickList.add(view);
            }
        }
        adViewGroup.addView(container);
        nativeADData.setNativeAdEventListener(new NativeADEventListenerWithClickInfo() {
            @Override
            public void onADClicked(View view) {
                adItem.onClicked2();
            }

            @Override
            public void onADError(com.qq.e.comm.util.AdError adError) {
                Log.i(getTag(), "AdError = " + adError.getErrorMsg());
            }

            // For plaque items, open success is left to the close listener set in showPlaqueView;
            // every other type is marked open on exposure. A null type marks nothing, though
            // onShown still fires.
            @Override
            public void onADExposed() {
                if (adItem.getType() != null && !adItem.getType().toLowerCase().contains("plaque")) {
                    adItem.markOpenSuccess();
                }
                adItem.onShown();
            }

            @Override
            public void onADStatusChanged() {
                // Status changes reach the item's download listener through updateAppStatus.
                updateAppStatus(nativeADData, adData);
            }
        });

        // When the defStyleAttr extra is "1", after the first layout pass every ImageView child is
        // pinned to the bottom left. Its bottom margin is 13/64 of the "width" extra, or of the
        // shorter screen side when that extra is not positive; a width of 1080 gives 1080*13/64 =
        // 219 px.
        if(adItem.getExtras().get("defStyleAttr")!=null&&((String)adItem.getExtras().get("defStyleAttr")).equals("1") ){
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the repositioning happens once and not
                    // on every later layout.
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View view=container.getChildAt(i);
                        if(view instanceof ImageView){
                            Resources resources = AdHub.instance().getApplication().getResources();
                            DisplayMetrics dm = resources.getDisplayMetrics();
                            int width=adItem.getIntExtra("width")>0?adItem.getIntExtra("width"):Math.min(dm.widthPixels,dm.heightPixels);
                            FrameLayout.LayoutParams temp=new FrameLayout.LayoutParams(-2,-2);
                            temp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                            ((FrameLayout.LayoutParams) temp).setMargins(0,0,0,width*13/64);
                            view.setLayoutParams(temp);
                        }
                    }
                }
            });
        }
        // When subStyle is "2" the same bottom-left repositioning runs, but the margin is 5/64 of
        // the container's laid-out height, e.g. 1920*5/64 = 150 px. Waiting for a layout pass is
        // what gives getHeight a real value.
        if(adItem.getExtra("subStyle").equals("2")){
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
                @Override
                public void onGlobalLayout() {
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View view=container.getChildAt(i);
                        if(view instanceof ImageView){
                            Resources resources = AdHub.instance().getApplication().getResources();
                            DisplayMetrics dm = resources.getDisplayMetrics();
                            FrameLayout.LayoutParams temp=new FrameLayout.LayoutParams(-2,-2);
                            temp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                            ((FrameLayout.LayoutParams) temp).setMargins(0,0,0,container.getHeight()*5/64);
                            view.setLayoutParams(temp);
                        }
                    }
                }
            });
        }
        // Binds the container built above together with the rebuilt click list, so only those
        // views count as SDK clicks.
        nativeADData.bindAdToView(adViewGroup.getContext(), container, null, clickList);
        // 2: video ad
        if (nativeADData.getAdPatternType() == 2) {
            // Video plays muted, with a cover image and progress bar and without a detail page.
            VideoOption.Builder builder = new VideoOption.Builder();
            builder.setAutoPlayMuted(true);
            builder.setDetailPageMuted(true);
            builder.setAutoPlayPolicy(1);
            builder.setEnableDetailPage(false);
            builder.setNeedCoverImage(true);
            builder.setNeedProgressBar(true);
            // The media view is taken as the first child of the ViewGroup returned by
            // adData.o0ooooOo(). loadNativeAd builds such a container, with a full-size MediaView
            // as its only child, and passes it to setMediaView.
            nativeADData.bindMediaView((MediaView) ((ViewGroup) adData.o0ooooOo()).getChildAt(0), builder.build(), new NativeADMediaListener() {

                @Override
                public void onVideoInit() {
                    Log.d(getTag(), " ,id=" + adItem.getId());
                }

                @Override
                public void onVideoLoading() {
                    Log.d(getTag(), "onVideoLoading,id=" + adItem.getId());
                }

                @Override
                public void onVideoReady() {
                    Log.d(getTag(), "onVideoReady,id=" + adItem.getId());
                    // Ready, start, pause and complete are forwarded to the optional media
                    // listener on adData; the other callbacks only log.
                    if(adData.getMediaListener()!=null){
                        adData.getMediaListener().onVideoLoad();
                    }
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    Log.d(getTag(), "onVideoLoaded,videoDuration=" + videoDuration);
                }

                @Override
                public void onVideoStart() {
                    Log.d(getTag(), "onVideoStart,id=" + adItem.getId());
                    if(adData.getMediaListener()!=null){
                        adData.getMediaListener().onVideoAdStartPlay();
                    }
                }

                @Override
                public void onVideoPause() {
                    Log.d(getTag(), "onVideoPause,id=" + adItem.getId());
                    if(adData.getMediaListener()!=null){
                        adData.getMediaListener().onVideoAdPaused();
                    }
                }

                @Override
                public void onVideoResume() {
                    Log.d(getTag(), "onVideoResume,id=" + adItem.getId());
                }

                @Override
                public void onVideoCompleted() {
                    Log.d(getTag(), "onVideoCompleted,id=" + adItem.getId());
                    if(adData.getMediaListener()!=null){
                        adData.getMediaListener().onVideoAdComplete();
                    }
                }

                @Override
                public void onVideoError(com.qq.e.comm.util.AdError error) {
                    Log.d(getTag(), "onVideoError,id=" + adItem.getId() + ",errorCode=" + error.getErrorCode() + ",errorMsg=" + error.getErrorMsg());
                }

                @Override
                public void onVideoStop() {
                    Log.d(getTag(), "onVideoStop,id=" + adItem.getId());
                }

                @Override
                public void onVideoClicked() {
                    Log.d(getTag(), "onVideoClicked,id=" + adItem.getId());
                    // Video clicks are reported as ad clicks, the same as onADClicked.
                    adItem.onClicked2();
                }
            });
            nativeADData.startVideo(); // 开始视频播放
        }
    }

    private String getTag() {
        return this.tag;
    }

    /**
     * Requests an ad with the application context. On success it builds a NativeAdData from the
     * first result, stores it in nativeBeans under the item id and tells the item through
     * onNativeLoaded2. A failure before that point, such as an empty response, an unknown pattern
     * type or no usable image, goes to onLoadFailed and nothing is stored.
     */
    public void loadNativeAd(final AdItem adItem) {
        Log.i(tag, "广告code = " + adItem.getCode());
        final NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(AdHub.instance().getApplication(), adItem.getCode(), new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(final List<NativeUnifiedADData> ads) {

                Log.d(getTag(), "NativeUnified onADLoaded");
                if (ads != null && ads.size() > 0 && ads.get(0) != null) {
                    int adPatternType = -1;
                    String imgUrl=null;
                    final NativeUnifiedADData nativeADData = ads.get(0);
                    final NativeAdData adData = new NativeAdData(AdHub.instance().getApplication(), adItem);
                    adData.setData(nativeADData);
                    adData.setTitle(nativeADData.getTitle());
                    adData.setDesc(nativeADData.getDesc());
                    // The button label means "download" for app ads and "browse" otherwise.
                    adData.setButtonText(nativeADData.isAppAd() ? "点击下载" : "点击浏览");
                    // The icon falls back from the icon URL to the main image URL, then to the
                    // first entry of the image list; if none exists the icon stays unset.
                    String icon = nativeADData.getIconUrl();
                    if(icon==null){
                        icon=nativeADData.getImgUrl();
                    }
                    icon=icon==null?(nativeADData.getImgList()!=null&&nativeADData.getImgList().size() > 0? nativeADData.getImgList().get(0):null):icon;
                    if(icon != null) {
                        adData.setIconUrl(icon);
                    }
                    adPatternType=nativeADData.getAdPatternType();
                    imgUrl=nativeADData.getImgUrl();
                    // The main image uses the same fallback without the icon step; with no image
                    // URL but a list of three, the first list entry is used.
                    imgUrl=imgUrl==null?(nativeADData.getImgList()!=null&&nativeADData.getImgList().size() > 0? nativeADData.getImgList().get(0):null):imgUrl;
                    final String imgUrl2= imgUrl;
                    // The aspect ratio is measured only while scale is still 1, its starting
                    // value. The ratio is height over width, e.g. 720/1280 = 0.5625, so the first
                    // non-square image that loads fixes it for this agent.
                    if (imgUrl2 != null&&getScale()==1) {
                        AdLoaderHolder.getInstance().loadBitmap(AdHub.instance().getApplication(), imgUrl2, new AdLoaderHolder.AdLoadListener() {
                            @Override
                            public void onLoadSuccess(String tourl, Bitmap bitmap) {
                                if (bitmap != null&& bitmap.getWidth()!=0) {
                                    setScale((float) bitmap.getHeight() / bitmap.getWidth());
                                }
                            }
                            @Override
                            public void onLoadFail(String tourl, String errCode) {
                            }
                        });
                    }

                    // Pattern types 1 and 4 store a single image, type 2 stores the image plus a
                    // media container for video, and type 3 stores the whole image list; any other
                    // type fails the load.
                    switch (adPatternType) {
                        case 1:
                            Log.i(getTag(), "Type is NATIVE_2IMAGE_2TEXT");
                        case 4:
                            Log.i(getTag(), "Type is NATIVE_1IMAGE_2TEXT");
                            if (imgUrl != null) {
                                ArrayList<String> imageList = new ArrayList<String>();
                                imageList.add(imgUrl);
                                adData.addImageList(imageList);
                                adData.setRenderType("SignleImg");
                                nativeBeans.put(adItem.getId(), adData);
                            } else {
                                adItem.onLoadFailed("", "img url is null");
                                return;
                            }
                            break;
                        case 2:
                            Log.i(getTag(), "Type is NATIVE_VIDEO");
                            if (imgUrl != null) {
                                ArrayList<String> imageList = new ArrayList<String>();
                                imageList.add(imgUrl);
                                adData.addImageList(imageList);
                                adData.setRenderType("video");
                                nativeBeans.put(adItem.getId(), adData);
                                // The video is paused and preloaded here; playback starts only
                                // after binding, in bindAdToContainer.
                                nativeADData.pauseVideo();
                                // This container, holding a full-size MediaView, is what
                                // bindAdToContainer later reads back as the media view.
                                FrameLayout container=new NativeAdContainer(AdHub.instance().getApplication());
                                MediaView view=new MediaView(AdHub.instance().getApplication());
                                container.addView(view,new FrameLayout.LayoutParams(-1,-1));
                                adData.setMediaView(container);
                                nativeADData.preloadVideo(new VideoPreloadListener() {
                                    @Override
                                    public void onVideoCached() {
                                        Log.i(getTag(), "Video cached,id:" + adItem.getId());
                                    }

                                    @Override
                                    public void onVideoCacheFailed(int errorCode, String message) {
                                        Log.i(getTag(), "Video cache failed,id:" + adItem.getId() + ",errorCode=" + errorCode + ",errorMsg=" + message);
                                    }
                                });
                            } else {
                                adItem.onLoadFailed("", "img url is null");
                                return;
                            }
                            break;
                        case 3:
                            Log.i(getTag(), "Type is NATIVE_3IMAGE");
                            if (nativeADData.getImgList() != null && nativeADData.getImgList().size() > 0) {
                                adData.addImageList(nativeADData.getImgList());
                                adData.setRenderType("GroupImgs");
                                nativeBeans.put(adItem.getId(), adData);
                            } else {
                                adItem.onLoadFailed("", "img list is null");
                                return;
                            }
                            break;
                        default:
                            Log.i(getTag(), "Unknown type,load failed");
                            adItem.onLoadFailed("", "Unknown type,load failed");
                            return;
                    }
                    // Runs when a rendering view registers the ad. If the group has no parent yet,
                    // one retry is made after 200 ms, because bindAdToContainer needs an attached
                    // group. If it is still detached, binding is skipped and only a stack trace is
                    // printed.
                    adData.setRegisterListener(new NativeData.o0O00000_2() {
                        @Override
                        public void O0OOo0(final ViewGroup group, final List<View> views, FrameLayout.LayoutParams flParams) {
                            final ViewGroup adViewGroup = group;

                            ViewGroup parent = (ViewGroup) adViewGroup.getParent();
                            if (parent == null) {
                                adViewGroup.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (adViewGroup.getParent() != null) {
                                            bindAdToContainer(adViewGroup, views, nativeADData, adItem, adData);
                                        } else {
                                            try {
                                                throw new Exception(getTag() + ":ViewGroup 必须添加到展示窗口中");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }, 200);

                            } else {
                                bindAdToContainer(group, views, nativeADData, adItem, adData);
                            }
                        }
                    });
                    // By the time the item hears about the load, the data is already in
                    // nativeBeans and the register listener is set.
                    adItem.onNativeLoaded2(adData);

                } else {
                    Log.i(getTag(), "Data is null,load failed");
                    adItem.onLoadFailed("", "Data is null,load failed");
                }
            }

            @Override
            public void onNoAD(com.qq.e.comm.util.AdError adError) {
                Log.e(getTag(), "Renderer no ad,errorCode=" + adError.getErrorCode() + ",errorMsg=" + adError.getErrorMsg());
                adItem.onLoadFailed(adError.getErrorCode() + "", adError.getErrorMsg());
            }
        });
        nativeUnifiedAD.setVideoPlayPolicy(1); // 本次拉回的视频广告，在用户看来是否为自动播放的。
        nativeUnifiedAD.setVideoADContainerRender(1); // 本次拉回的视频广告，是否使用SDK自带的视频渲染界面
        nativeUnifiedAD.setMinVideoDuration(5);
        nativeUnifiedAD.setMaxVideoDuration(60);

        // Asks for a single ad; only the first entry of the result list is used anyway.
        nativeUnifiedAD.loadData(1);

    }

    /**
     * The status is updated first, then the banner view for this id is detached and forgotten.
     * Clearing enabled also stops any banner response still in flight from being shown.
     */
    public void closeBanner(AdItem adItem) {
        adItem.checkStatusChange();
        if(this.adContainers.get(adItem.getId())!=null) {

            ViewUtils.removeView(this.adContainers.get(adItem.getId()));
        }
        this.adContainers.remove(adItem.getId());
        enabled=false;
    }

    /**
     * Walks the view tree depth first and appends every leaf view and every empty ViewGroup to
     * clickList, except views whose id is the "img_close" resource, which keeps the close button
     * out of the SDK click targets. Non-empty groups are not added themselves, only their
     * contents, and they skip the img_close check.
     */
    public final void collectClickableViews(List<View> clickList, ViewGroup group) {
        int resourceId = AdHub.instance().getApplication().getResources().getIdentifier("img_close", "id",
                AdHub.instance().getApplication().getPackageName());

        for (int i = 0; i < group.getChildCount(); i++) {
            View temp;
            if ((group.getChildAt(i) instanceof ViewGroup)) {
                temp = (ViewGroup) group.getChildAt(i);
                if (((ViewGroup) temp).getChildCount() > 0) {
                    collectClickableViews(clickList, (ViewGroup) temp);
                    continue;
                } else if (group.getChildAt(i).getId() == resourceId) {
                    continue;
                }
            }else{
                if (group.getChildAt(i).getId() == resourceId) {
                    continue;
                }
                temp= group.getChildAt(i);
            }
                clickList.add(temp);

        }

    }

    /**
     * Unlike the other formats, this fetches and shows in one step and uses the activity as the
     * SDK context. It resets enabled so that a banner closed earlier does not block this one.
     */
    public void openBanner(final AdItem adItem, final AdViewHost viewHost) {
        enabled=true;
        Log.i(tag, "open banner");
        if (viewHost != null && viewHost.getActivity() != null) {
            NativeUnifiedAD nativeUnifiedAd = new NativeUnifiedAD(viewHost.getActivity(), adItem.getCode(), new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(final List<NativeUnifiedADData> ads) {
                    Log.d(getTag(), "Renderer Banner load success,adParamId="+adItem.getId());
                    // The item is told that data arrived before the result is checked; an empty
                    // result then returns without reporting anything further.
                    adItem.onLoadData();
                    if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
                        return;
                    }
                    final NativeUnifiedADData nativeADData = ads.get(0);
                    // A banner closed while the request was pending is never built.
                    if (!enabled){
                        return;
                    }
                    // Views in the inflated layout are looked up by resource name at runtime, so
                    // the ids img_icon, tv_tittle, tv_desc and img_close must exist in the app
                    // package.
                    final NativeAdContainer nativeAdContainer = (NativeAdContainer) LayoutInflater.from(AdHub.instance().getApplication()).inflate(R.layout.gdt_native_rendere_banner, null, false);
                    final ImageView img_icon = (ImageView) nativeAdContainer.findViewById(AdHub.instance().getApplication().getResources().getIdentifier("img_icon", "id",
                            AdHub.instance().getApplication().getPackageName()));

                    TextView tv_tittle = (TextView) nativeAdContainer.findViewById(AdHub.instance().getApplication().getResources().getIdentifier("tv_tittle", "id",
                            AdHub.instance().getApplication().getPackageName()));
                    tv_tittle.setText(nativeADData.getTitle() != null ? nativeADData.getTitle() : "");
                    TextView tv_desc = (TextView) nativeAdContainer.findViewById(AdHub.instance().getApplication().getResources().getIdentifier("tv_desc", "id",
                            AdHub.instance().getApplication().getPackageName()));
                    tv_desc.setText(nativeADData.getDesc() != null ? nativeADData.getDesc() : "");
                    // The icon source is the icon URL; failing that, the main image for pattern
                    // types 1, 2 and 4, or the first list image for type 3. If nothing is found or
                    // the fetch fails, the icon view is hidden.
                    String temp=nativeADData.getIconUrl();
                    if(temp==null){
                        if(nativeADData.getAdPatternType()==1||nativeADData.getAdPatternType()==2||nativeADData.getAdPatternType()==4){
                            temp=nativeADData.getImgUrl();
                        }else if(nativeADData.getAdPatternType()==3&&nativeADData.getImgList()!=null&&nativeADData.getImgList().size()>0){
                            temp=nativeADData.getImgList().get(0);
                        }
                    }
                    if (temp != null) {
                        AdLoaderHolder.getInstance().loadBitmap(AdHub.instance().getApplication(), temp, new AdLoaderHolder.AdLoadListener() {
                            @Override
                            public void onLoadSuccess(String tourl, Bitmap bitmap) {
                                img_icon.setImageBitmap(bitmap);
                            }

                            @Override
                            public void onLoadFail(String tourl, String errCode) {
                                img_icon.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        img_icon.setVisibility(View.GONE);
                    }

                    // Full width, 50 dp tall and anchored at the bottom centre; at density 3 the
                    // height is 150 px.
                    FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(-1, DensityUtils.dpToPx(AdHub.instance().getApplication(),50));
                    layoutParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
                    nativeAdContainer.setLayoutParams(layoutParams);
                    // After the host places it, the container is recorded in adContainers so
                    // closeBanner can remove it later.
                    viewHost.onClickView(nativeAdContainer, "natBanner");
                    adItem.markOpenSuccess();
                    adContainers.put(adItem.getId(),nativeAdContainer);
                    // The container, icon, title and description are SDK click targets; the close
                    // button is not, and calls closeBanner instead.
                    List<View> clickList = new ArrayList<View>();
                    clickList.add(nativeAdContainer);
                    clickList.add(img_icon);
                    clickList.add(tv_tittle);
                    clickList.add(tv_desc);
                    ImageView img_close = (ImageView) nativeAdContainer.findViewById(AdHub.instance().getApplication().getResources().getIdentifier("img_close", "id",
                            AdHub.instance().getApplication().getPackageName()));
                    img_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeBanner(adItem);
                        }
                    });
                    nativeADData.bindAdToView(viewHost.getActivity(), nativeAdContainer, null, clickList);
                    nativeADData.setNativeAdEventListener(new NativeADEventListener() {
                        @Override
                        public void onADExposed() {
                            Log.i(getTag(), "renderer banner open success");
                            adItem.onShown();
                        }

                        @Override
                        public void onADClicked() {
                            adItem.onClicked2();
                            Log.i(getTag(), "renderer banner click");
                        }

                        @Override
                        public void onADError(com.qq.e.comm.util.AdError adError) {
                            Log.e(getTag(), "Banner open Error. errorCode:" + adError.getErrorCode() + ",  errorMsg:" + adError.getErrorMsg());
                            // An SDK error after showing is reported as an open failure.
                            adItem.reportOpenFail(adError.getErrorCode() + "", adError.getErrorMsg());
                        }

                        @Override
                        public void onADStatusChanged() {
                            Log.d(getTag(), "banner onADStatusChanged: ");
                        }
                    });
                }

                @Override
                public void onNoAD(com.qq.e.comm.util.AdError adError) {
                    Log.e(getTag(), "Renderer banner no ad,errorCode=" + adError.getErrorCode() + ",errorMsg=" + adError.getErrorMsg());
                    adItem.reportOpenFail(adError.getErrorCode() + "", adError.getErrorMsg());
                }
            });
            nativeUnifiedAd.loadData(1);
        } else {
            adItem.reportOpenFail("", "ADContainer is null");
        }
    }

    /**
     * Needs a host with a live activity and cached data for the item, and the cache entry is
     * dropped even before the null check. On success the method returns early; otherwise the
     * failure reason reaches reportOpenFail.
     */
    public void showPlaqueView(final AdItem adItem, AdViewHost viewHost) {
        String msg;
        if (viewHost != null && viewHost.getActivity() != null) {
            updateScreenSize(viewHost.getActivity());
            final NativeAdData nativeAdData = nativeBeans.get(adItem.getId());
            nativeBeans.remove(adItem.getId());
            if (nativeAdData != null) {
                int height=screenWidth;
                NativeUnifiedADData nativeUnifiedADData= (NativeUnifiedADData) nativeAdData.getData();
                if(nativeUnifiedADData!=null){
                    // The height is 54 dp plus the picture scaled to screenWidth. With screenWidth
                    // 972, a 1280x720 picture and density 3: 162 + (int)(972*720/1280 = 546.75) =
                    // 708. Without SDK data the view stays square at screenWidth.
                    height=dpToPx(54)+(int) ((float) screenWidth*nativeUnifiedADData.getPictureHeight()/nativeUnifiedADData.getPictureWidth());
                    Log.i(tag,"unifiedHeight="+nativeUnifiedADData.getPictureHeight()+",unifiedWidth="+nativeUnifiedADData.getPictureWidth()+"dp54="+dpToPx(54)+",width="+screenWidth+",height="+height);
                }
                final NativePlaqueView plaqueView = new NativePlaqueView(viewHost.getActivity());
                plaqueView.o0(nativeAdData, screenWidth,height);
                // For plaque items, open success is marked when the view is closed rather than on
                // exposure.
                plaqueView.setClickCloseListener(new NativePlaqueView.O0OOo0() {
                    @Override
                    public void O0OOo0() {
                        adItem.markOpenSuccess();
                        adItem.checkStatusChange();
                    }
                });
                // The plaque view itself plus its leaf views, minus the close button, become click
                // targets.
                List<View> clickList = new ArrayList<>();
                clickList.add(plaqueView);
                collectClickableViews(clickList, plaqueView);
                nativeAdData.oOO00oOo(plaqueView, clickList, (FrameLayout.LayoutParams) plaqueView.getLayoutParams());
                return;
            }
            msg = "Plaque data is null";
        } else {
            msg = "adContainer is null";
        }
        adItem.reportOpenFail("", msg);
    }

    /**
     * Height-to-width ratio of the ad image; it stays 1 until loadNativeAd measures one.
     */
    private float getScale() {
        return scale;
    }

    private float setScale(float scale) {
        this.scale = scale;
        return scale;
    }
}
