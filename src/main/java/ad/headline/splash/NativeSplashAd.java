/*
 * Shows a full-screen native splash from the GDT SDK over an activity, with a countdown badge that
 * closes it. loadSplash inflates the view, requests a native ad, picks its image URL, loads the
 * bitmap and hands it to bindNativeAd. showSplash instead binds an ad and bitmap supplied by the
 * caller into a host. The flow depends on shared fields: inflateSplashView must run first to fill
 * the view fields, a null splashContainer marks the splash as closed, and exposed decides whether
 * a countdown tap counts as success.
 */
package ad.headline.splash;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ad.session.AdHub;
import ad.session.AdItem;
import ad.session.AdViewHost;
import ad.util.LayoutUtils;
import ad.sdk.base.common.image.AdLoaderHolder;

import com.libAD.GDTnativeAD.GDTCountDownView;
import com.qq.e.R;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeSplashAd {
    /**
     * Splash view container
     */
    public LinearLayout splashContainer;

    /**
     * Big Ad Landscape image
     */
    public ImageView landscapeImage;

    /**
     * Big Ad Vertical image
     */
    public ImageView verticalImage;

    /**
     * Background layer from the inflated layout; bindNativeAd hides it once the ad bitmap is set.
     */
    public RelativeLayout bgLayout;

    /**
     * Countdown badge; when it finishes, the splash closes as shown, and a tap closes it with the
     * current exposed value.
     */
    public GDTCountDownView countDownView;

    /**
     * screen is Portrait
     */
    public boolean screenPortrait;

    /**
     * splash callback
     */
    public AdItem callback = null;

    /**
     * splash opened flag
     */
    public boolean opened = false;

    /**
     * Ad exposed
     */
    public boolean exposed = false;

    public String adId;

    public static NativeSplashAd instance;

    /**
     * Each construction replaces the shared static instance, so getInstance returns the newest
     * object.
     */
    public NativeSplashAd() {
        instance = this;
    }

    public static NativeSplashAd getInstance() {
        if (instance == null) {
            instance = new NativeSplashAd();
        }

        return instance;
    }

    public final void bindNativeAd(NativeUnifiedADData adData, Bitmap adBitmap) {
        ImageView splashImage;
        // A null container means finishSplash already removed the view, e.g. the countdown ended
        // before the image arrived, so a late bind does nothing.
        if (null == splashContainer) {
            return;
        }
        // Starts the countdown again at bind time; on the loadSplash path it was already started
        // right after the request.
        countDownView.startCountDown();
        countDownView.bringToFront();
        Log.i("GDTNativeSplash","screenPortrait:"+screenPortrait);
        // Only the image for the orientation captured in inflateSplashView gets the bitmap, but
        // both images are still registered as clickable below.
        if (screenPortrait) {
            splashImage = verticalImage;
        } else {
            splashImage = landscapeImage;
        }
        splashImage.setImageBitmap(adBitmap);
        bgLayout.setVisibility(View.INVISIBLE);
        List<View> clickableViews = new ArrayList<>();
        NativeAdContainer mNativeAdContainer = splashContainer.findViewById(R.id.native_container);
        clickableViews.add(mNativeAdContainer);
        clickableViews.add(verticalImage);
        clickableViews.add(landscapeImage);
        clickableViews.add((RelativeLayout) splashContainer.findViewById(R.id.rl_splash_container));
        // markSelfShow reaches the callback before the ad is bound and before any exposure event.
        if (callback != null) {
            callback.markSelfShow();
        }
        adData.bindAdToView(AdHub.instance().getCurrentActivity(), mNativeAdContainer, null, clickableViews);
        adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                // Records exposure so that a later tap on the countdown closes the splash with
                // success rather than failure.
                exposed = true;
                if (callback != null) {
                    callback.onShown();
                } else {
                    AdItem.reportTrack("gdt", AdItem.AdStatus.SHOW, adId);
                }
            }

            @Override
            public void onADClicked() {
                if (callback != null) {
                    callback.onClicked2();
                } else {
                    AdItem.reportTrack("gdt", AdItem.AdStatus.CLICKED, adId);
                }
            }

            @Override
            public void onADError(AdError error) {
                // Errors are reported only through a callback and leave the splash on screen;
                // removal still waits for the countdown or a tap.
                if (callback != null) {
                    callback.reportOpenFail(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }
            }

            @Override
            public void onADStatusChanged() {

            }
        });
    }

    public final void setupCountDownClick() {
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap counts as success only after onADExposed has set exposed; before that, it
                // reports an open failure.
                finishSplash(exposed);
            }
        });
    }

    public void loadSplash(final String adId, String gdtAppId, String gdtSplashId) {
        this.opened = true;
        Log.i("GDTNativeSplash", "Open first splash");
        GdtInitializer.init(gdtAppId);

        // Inflates into the current activity with no host, so the view goes in through
        // addContentView and countDownView exists before the countdown starts below.
        inflateSplashView(AdHub.instance().getCurrentActivity(), null);
        this.adId = adId;
        // callback is not set on this path, so reports go to a callback left by an earlier
        // showSplash, or otherwise to reportTrack with adId.
        NativeUnifiedAD mAdManager = new NativeUnifiedAD(AdHub.instance().getApplication(), gdtSplashId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                Log.d("GDTNativeSplash", "Renderer splash load success");
                //广告数据加载成功回调
                if (null != ads && ads.size() > 0 && null != ads.get(0)) {
                    // Only the first ad is used; a null or empty list, or a null first entry,
                    // closes the splash as failed.
                    AdItem.reportTrack("gdt", AdItem.AdStatus.LOADDATA, adId);
                    NativeUnifiedADData ad = ads.get(0);

                    String imgUrl;
                    // Image choice: getImgUrl if present, else the first non-null entry of
                    // getImgList, else the splash closes as failed without loading any image.
                    if(ad.getImgUrl() != null){
                        imgUrl = ad.getImgUrl();
                    }else if(ad.getImgList() != null && ad.getImgList().size() > 0 && ad.getImgList().get(0) != null){
                        imgUrl = ad.getImgList().get(0);
                    }else{
                        Log.i("GDTNativeSplash", "Splash imgUrl is null");
                        finishSplash(false);
                        return;
                    }
                    // The bitmap arrives through this listener; if the splash was closed by then,
                    // bindNativeAd returns early.
                    AdLoaderHolder.getInstance().loadBitmap(AdHub.instance().getApplication(), imgUrl, new AdLoaderHolder.AdLoadListener() {
                        @Override
                        public void onLoadSuccess(String filePath, Bitmap bitmap) {
                            Log.i("GDTNativeSplash", "Splash load success");
                            if (callback != null) {
                                callback.onLoadSuccess();
                            } else {
                                AdItem.reportTrack("gdt", AdItem.AdStatus.LOADSUCC, adId);
                            }
                            bindNativeAd(ad, bitmap);
                        }

                        @Override
                        public void onLoadFail(String s, String s1) {
                            Log.e("GDTNativeSplash", "SplashAd picture is null");
                            finishSplash(false);
                        }
                    });
                }else{
                    finishSplash(false);
                }
            }

            @Override
            public void onNoAD(AdError error) {
                Log.e("GDTNativeSplash", "Renderer splash no ad,errorCode=" + error.getErrorCode() + ",errorMsg=" + error.getErrorMsg());
                if (callback != null) {
                    callback.onLoadFailed("" + error.getErrorCode(), error.getErrorMsg());
                } else {
                    AdItem.reportTrack("gdt", AdItem.AdStatus.LOADFAIL, adId);
                }
                // A no-fill closes the splash as failed after the load failure is reported.
                finishSplash(false);
            }
        });

        mAdManager.setVideoPlayPolicy(1);
        mAdManager.setVideoADContainerRender(1);
        mAdManager.loadData(1);
        // The countdown starts right after the request is issued; if it finishes before an ad is
        // bound, finishSplash(true) removes the view and a later bind is skipped.
        countDownView.startCountDown();
        countDownView.bringToFront();
    }

    public void removeSplashView() {
        this.opened = false;
        LayoutUtils.ViewUtils.removeView(this.splashContainer);
        // Clearing splashContainer lets showSplash open again and turns a pending bindNativeAd
        // into a no-op.
        this.splashContainer = null;
    }

    /**
     * close and remove splash.
     * @param exposure the splash is show.
     */
    public final void finishSplash(boolean exposure) {
        if(callback != null){
            // Example: the countdown's end passes true, so the callback gets markOpenSuccess and
            // exposed resets for the next splash; a failed load passes false and reports a failure
            // with empty code and message.
            if (exposure) {
                callback.markOpenSuccess();
                //reset exposure flag
                exposed = false;
            } else {
                callback.reportOpenFail("","");
            }
            callback.checkStatusChange();
        }
        // The view is removed even when no callback is set.
        removeSplashView();
    }

    /**
     * second show splash is disabled.
     *
     * @param adViewHost  adViewHost
     * @param splashAD splashAD
     */
    public void showSplash(AdViewHost adViewHost, NativeUnifiedADData splashAD, AdItem adCallback, Bitmap adBitmap) {
        // Rejects a second show while a splash view exists; callback is replaced by
        // adCallback only when the show proceeds.
        opened = true;
        if (splashContainer != null) {
            adCallback.reportOpenFail("", "Native splash already opened");
            adCallback.checkStatusChange();
            return;
        }
        this.callback = adCallback;
        // Unlike loadSplash, the container goes to the host, and binding happens at once with a
        // bitmap the caller already has.
        inflateSplashView(adViewHost.getActivity(), adViewHost);
        bindNativeAd(splashAD, adBitmap);
    }

    public final void inflateSplashView(Activity activity, AdViewHost adViewHost) {
        // Orientation is read before inflating; one vertical layout serves both orientations, and
        // bindNativeAd picks the image by this flag.
        screenPortrait = LayoutUtils.ViewUtils.isPortrait(activity);
        //不分横竖屏
        splashContainer = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.gdt_native_rendere_splash_vertical,null);

        // With a host, the container is passed to onClickView along with the string "splash"
        // instead of being added to the activity.
        if (adViewHost != null) {
            adViewHost.onClickView(splashContainer, "splash");
        } else {
            activity.addContentView(splashContainer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        bgLayout = splashContainer.findViewById(R.id.tt_native_splash_bg);
        countDownView = splashContainer.findViewById(R.id.countDownView);
        landscapeImage = splashContainer.findViewById(R.id.img_landscape_big);
        verticalImage = splashContainer.findViewById(R.id.img_vertical_big);
        // The countdown's end always closes the splash as shown, whatever exposed holds, while the
        // tap handler set next uses exposed.
        countDownView.setCountDownTimerListener(new GDTCountDownView.CountDownTimerListener() {
            @Override
            public void onCountDownStart() {
                Log.d("GDTNativeSplash", "Start time Count");
            }

            @Override
            public void onCountDownFinish() {
                Log.d("GDTNativeSplash", "Countdown time finish");
                finishSplash(true);
            }
        });
        setupCountDownClick();
    }
}
