/*
 * Shows one native feed ad as a full-screen splash over the current activity and reports how the
 * splash ended. loadAd builds the layout, checks the IDs, initialises the SDK and requests one ad.
 * The load callback fetches the first image through loadPicture, whose success calls renderAd to
 * size the picture, reveal the ad views and register clicks and impressions. showInUi skips the
 * request and renders an ad and bitmap that a host already holds, with the host's AdItem as
 * listener. Endings such as countdown finish, countdown tap, load failure or picture failure go
 * through finishWithResult, which reports to splashListener or the tracker and then releases the
 * layout so the next splash can be built.
 */
package ad.headline.splash;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.libAD.HeadlineNativeAD.TTCountDownView;

import ad.session.AdHub;
import ad.session.AdItem;
import ad.session.AdViewHost;
import ad.base.res.sdk.R;
import ad.core.utils.view.factory.AdViewFactory;
import ad.sdk.base.common.image.AdLoaderHolder;
import app.ui.util.ViewUtils;

import java.util.List;

/**
 * 本类描述：开屏广告处理类
 */

public class HeadlineSplashAd2 {
    public String logTag = "HeadlineNativeSplash";

    //开屏总布局
    public RelativeLayout rootLayout = null;

    /**
     * Holds the view from AdViewFactory while the ad loads; renderAd hides it once the picture is
     * ready.
     */
    public RelativeLayout adContainer;
    public ImageView adPicture;
    public ImageView adLogo;

    public TTCountDownView countDownView = null;
    public String codeID;

    /**
     * Set only by showInUi and not cleared by release; when non-null, results, clicks and shows go
     * to it instead of AdItem.reportTrack.
     */
    public AdItem splashListener = null;
    /**
     * The constructor overwrites this, so it refers to whichever object was constructed most
     * recently.
     */
    public static HeadlineSplashAd2 instance = null;

    public ImageView landscapeImage, verticalImage, checkImmediatelyView, appIconView;
    public TextView appNameView;
    /**
     * Read from the activity in initView; it picks the requested image size in requestAd and the
     * layout branch in renderAd.
     */
    public boolean isPortrait;
    /**
     * Set true by loadAd, showInUi and onShow, and false by release; the countdown tap passes it
     * to finishWithResult as the result.
     */
    public boolean isActive = false;

    public HeadlineSplashAd2() {
        instance = this;
    }

    //供回调使用的静态访问方法
    public static String getTag(HeadlineSplashAd2 ad) {
        return ad.logTag;
    }

    public static void notifyClicked(HeadlineSplashAd2 ad, AdItem listener) {
        ad.onClicked(listener);
    }

    public static void notifyShow(HeadlineSplashAd2 ad, AdItem listener) {
        ad.onShow(listener);
    }

    public static AdItem getSplashListener(HeadlineSplashAd2 ad) {
        return ad.splashListener;
    }

    public static void notifyLoadResult(HeadlineSplashAd2 ad, boolean access) {
        ad.finishWithResult(access);
    }

    public static void showSplashAd(HeadlineSplashAd2 ad, Activity activity, TTNativeAd ttNativeAd, Bitmap img) {
        ad.renderAd(activity, ttNativeAd, img);
    }

    public static void requestPicture(HeadlineSplashAd2 ad, Activity activity, TTNativeAd ttNativeAd) {
        ad.loadPicture(activity, ttNativeAd);
    }

    /**
     * Lazily creates the shared object on first use.
     */
    public static HeadlineSplashAd2 getInstance() {
        if (instance == null) instance = new HeadlineSplashAd2();
        return instance;
    }

    /**
     * Self-loading path: splashListener is not set here, so results go to the tracker unless an
     * earlier showInUi left a listener behind.
     */
    public void loadAd(String codeID, String appID, String files) {
        Log.i("SHLog","头条开屏");
        Activity activity = AdHub.instance().getCurrentActivity();
        // initView returns false while another splash is still on screen, and the call then ends
        // without any report.
        if (!this.initView(activity, null)) return;
        isActive = true;
        Log.i(logTag, "appId=" + appID + " codeId=" + codeID);
        // On empty IDs validateIds has already finished the splash as failed and removed the
        // layout.
        if(!this.validateIds(codeID, appID)){
            if(this.splashListener != null){
                this.splashListener.reportOpenFail("", "AppId or code is empty");
                this.splashListener.checkStatusChange();
            }
            return;
        }

        //需要初始化下
        AdSdkManager.getInstance().initSdk(appID);

        // initSdk runs before requestAd, which obtains its ad manager from TTAdSdk.
        this.requestAd(AdHub.instance().getCurrentActivity(), codeID);
    }

    /**
     * Host path: the ad and its bitmap are already loaded, so no request is made; if a splash is
     * already on screen the listener gets an open failure at once.
     */
    public void showInUi(AdViewHost host, TTNativeAd ttNativeAd, AdItem listener, Bitmap img){
        if(this.initView(host.getActivity(), host)) {
            isActive = true;
            this.splashListener = listener;
            this.renderAd(host.getActivity(), ttNativeAd, img);
        } else {
            listener.reportOpenFail("", "init ui failed");
            listener.checkStatusChange();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Clearing rootLayout reopens initView's guard; splashListener and codeID are kept.
        isActive = false;
        ViewUtils.removeFromParent(this.rootLayout);
        this.rootLayout = null;
    }

    /**
     * Null and empty strings both fail; on failure the splash is finished as failed, and so
     * released, before false is returned.
     */
    public final boolean validateIds(String codeID, String appID){
        if (codeID == null || codeID.length() == 0 || appID == null || appID.length() == 0){
            this.finishWithResult(false);
            return false;
        }
        return  true;
    }

    /**
     * 初始化广告类
     */
    public final boolean initView(Activity activity, AdViewHost host) {
        // A non-null rootLayout means a splash is already showing; release is the only method here
        // that clears it.
        if (this.rootLayout != null) {
            return false;
        }
        isPortrait = ViewUtils.isPortrait(activity);

        //这里载入广告布局
        this.rootLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.tt_native_splash, null);
        // With a host, the layout goes to the host under the "splash" key; otherwise it fills the
        // hub's splash layout with MATCH_PARENT in both directions.
        if(host != null){
            host.onClickView(this.rootLayout, "splash");
        }else{
            AdHub.instance().getLayout("splash").addView(this.rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        this.adContainer = (RelativeLayout) rootLayout.findViewById(R.id.tt_native_splash_bg);
        this.adContainer.addView(AdViewFactory.getInstance().createView(AdHub.instance().getCurrentActivity(), false));
        this.adPicture = (ImageView) rootLayout.findViewById(R.id.iv_ad_picture);
        this.adLogo = (ImageView) rootLayout.findViewById(R.id.iv_ad_logo);
        this.countDownView = rootLayout.findViewById(R.id.countDownView);
        this.landscapeImage = rootLayout.findViewById(R.id.img_landscape_big);
        this.verticalImage = rootLayout.findViewById(R.id.img_vertical_big);
        this.checkImmediatelyView = rootLayout.findViewById(R.id.img_check_immediately);
        this.appIconView = rootLayout.findViewById(R.id.img_app_icon);
        this.appNameView = rootLayout.findViewById(R.id.tv_app_name);
        //设置倒计时的监听
        this.countDownView.setCountDownTimerListener(new TTCountDownView.CountDownListener() {
            @Override
            public void onStart() {
                Log.d(logTag, "Start time Count");
            }

            @Override
            public void onFinish() {
                Log.d(logTag, "Countdown time finish");
                // The countdown running out counts as a successful open.
                finishWithResult(true);
            }
        });
        // The countdown starts here while hidden, so onFinish can end the splash even if the ad
        // never renders; renderAd calls startCountDown again and reveals it.
        this.setCountDownClickListener();
        this.countDownView.startCountDown();
        this.countDownView.bringToFront();
        this.countDownView.setVisibility(View.INVISIBLE);
        this.adLogo.setVisibility(View.INVISIBLE);
        this.adPicture.setVisibility(View.INVISIBLE);

        return true;
    }

    public final void setCountDownClickListener() {
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the countdown skips the splash; it counts as success only while isActive
                // is true.
                finishWithResult(isActive);
            }
        });
    }

    /**
     * 请求广告
     */
    public final void requestAd(final Activity activity, String codeId) {
        //如果是竖版的话
        AdSlot adSlot;
        // Portrait asks for 1080x1920 pixel images and landscape for 1920x1080, with one ad and
        // deep links supported either way.
        if (isPortrait) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    //是否支持DeepLink
                    .setSupportDeepLink(true)
                    //设置期望图片的宽高   单位像素
                    .setImageAcceptedSize(1080, 1920)
                    //广告是1个
                    .setAdCount(1)
                    .build();

        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    //是否支持DeepLink
                    .setSupportDeepLink(true)
                    //设置期望图片的宽高   单位像素
                    .setImageAcceptedSize(1920, 1080)
                    //广告是1个
                    .setAdCount(1)
                    .build();
        }

        // Stored for the reportTrack calls made when there is no listener.
        this.codeID = codeId;
        //创建广告管理器
        TTAdSdk.getAdManager().createAdNative(activity)
                .loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e(logTag, "load natvie splash Ad error.Msg=" + s);
                        //如果是出错的话
                        //获取数据失败
                        finishWithResult(false);
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> list) {
                        //这里只需要获取第一个即可
                        AdItem.reportTrack("headline", AdItem.AdStatus.LOADDATA, codeId);
                        // LOADDATA is tracked above for every reply, including an empty one, which
                        // then fails the splash here.
                        if (list == null || list.isEmpty() || list.get(0) == null) {
                            Log.e(logTag, "Ad data is null");
                            finishWithResult(false);
                            return;
                        }
                        Log.i(logTag, "natvie splash Ad load success");
                        // Only the first ad is used; its picture is fetched only when its first
                        // image has a URL, and without a listener LOADSUCC is tracked once that
                        // fetch has started, not once it has finished.
                        TTNativeAd ttNativeAd = list.get(0);
                        //判断是否有图片地址
                        if (ttNativeAd.getImageList() != null && ttNativeAd.getImageList().size() > 0
                                && ttNativeAd.getImageList().get(0).getImageUrl() != null) {
                            loadPicture(activity, ttNativeAd);
                            //走到这里表示加载成功
                            if(splashListener == null)  AdItem.reportTrack("headline", AdItem.AdStatus.LOADSUCC, codeId);
                        }
                    }
                });
    }

    //渲染广告
    public final void renderAd(Activity activity, TTNativeAd ttNativeAd, Bitmap img) {
        // Returns quietly if the splash was released while the picture was loading.
        if ( this.rootLayout == null) return;
        this.countDownView.startCountDown();
        this.countDownView.bringToFront();

        // A portrait screen with a picture no taller than it is wide gets the framed layout: app
        // background, centred picture, app icon and name. Any other case puts the picture in the
        // landscape image view.
        if (isPortrait && img.getHeight() <= img.getWidth()) {
            this.rootLayout.setBackgroundResource(activity.getResources().getIdentifier("vigame_splash_bg", "drawable", activity.getPackageName()));
            WindowManager wm = activity.getWindowManager();
            DisplayMetrics metric = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metric);
            // Example: a 1080 px wide screen gives width 972; a 1280x720 picture then gets height
            // 720*972/1280 = 546 after integer division, which keeps its aspect ratio.
            int width = metric.widthPixels * 9 / 10;
            int height = img.getHeight() * width / img.getWidth();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.verticalImage.setLayoutParams(params);
            this.verticalImage.setImageBitmap(img);

            this.checkImmediatelyView.setVisibility(View.VISIBLE);
            this.appIconView.setImageBitmap(this.getAppIconBitmap(activity));
            this.appNameView.setText(this.getAppName(activity));
        } else {
            this.landscapeImage.setImageBitmap(img);
        }
        // The placeholder container is hidden, and the logo, picture and countdown are shown
        // together.
        this.adContainer.setVisibility(View.INVISIBLE);
        this.adLogo.setVisibility(View.VISIBLE);
        this.adPicture.setVisibility(View.VISIBLE);
        this.countDownView.setVisibility(View.VISIBLE);
        // The root layout is registered as both container and clickable view, so a tap anywhere on
        // it counts as an ad click; both click callbacks end in onClicked.
        ttNativeAd.registerViewForInteraction(rootLayout, rootLayout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                notifyClicked(HeadlineSplashAd2.this, getSplashListener(HeadlineSplashAd2.this));
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                notifyClicked(HeadlineSplashAd2.this, getSplashListener(HeadlineSplashAd2.this));
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                notifyShow(HeadlineSplashAd2.this, getSplashListener(HeadlineSplashAd2.this));
                Log.i(getTag(HeadlineSplashAd2.this), "展示成功");
            }
        });
    }

    public final void loadPicture(Activity activity, TTNativeAd ttNativeAd) {
        Log.i(logTag, "开始加载图片");
        // Only the first image URL is loaded; a failure finishes the splash as failed.
        AdLoaderHolder.getInstance().loadBitmap(activity, ttNativeAd.getImageList().get(0).getImageUrl(), new AdLoaderHolder.AdLoadListener() {
            @Override
            public void onLoadSuccess(String url, Bitmap img) {
                showSplashAd(HeadlineSplashAd2.this, activity, ttNativeAd, img);
                Log.i(getTag(HeadlineSplashAd2.this), "加载图片成功");
            }
            //加载失败
            @Override
            public void onLoadFail(String msg, String url) {
                Log.e(getTag(HeadlineSplashAd2.this), "Ad picture is null");
                notifyLoadResult(HeadlineSplashAd2.this, false);
            }
        });
    }

    /**
     * With no listener attached, the loadAd path, only a failure is tracked, as LOADFAIL.
     */
    public final void finishWithResult(boolean access) {
        // Listener path: success marks the open as successful, failure reports an open failure
        // with empty code and message, and checkStatusChange runs in both cases.
        if(this.splashListener != null){
            if(access){
                this.splashListener.markOpenSuccess();
            }else{
                this.splashListener.reportOpenFail("","");
            }
            this.splashListener.checkStatusChange();
        } else if (!access) {
            AdItem.reportTrack("headline", AdItem.AdStatus.LOADFAIL, codeID);
        }
        // Every result ends with release, which removes the splash layout and clears isActive.
        release();
    }

    public final void onClicked(AdItem listener){
        Log.d(logTag, "clickedAD");
        if(listener != null){
            listener.onClicked2();
        }else{
            AdItem.reportTrack("headline", AdItem.AdStatus.CLICKED, codeID);
        }
    }

    public final void onShow(AdItem listener){
        Log.d(logTag, "showAD");
        // An impression marks the splash active, so a later countdown tap counts as success.
        this.isActive = true;
        if(listener != null){
            listener.onShown();
        }else{
            AdItem.reportTrack("headline", AdItem.AdStatus.SHOW, codeID);
        }
    }

    /**
     * Label of the app's own package, shown beside the icon in renderAd's framed portrait layout.
     */
    public final String getAppName(Activity activity) {
        String appName = "";
        PackageManager pm = null;
        ApplicationInfo applicationInfo = null;
        try {
            // 获取管理器
            pm = activity.getPackageManager();
            // 获取应用信息
            applicationInfo = pm.getApplicationInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        appName = pm.getApplicationLabel(applicationInfo).toString();
        return appName;
    }

    /**
     * Icon of the app's own package as a Bitmap, for the icon view in renderAd's framed portrait
     * layout.
     */
    public final Bitmap getAppIconBitmap(Activity activity) {
        Drawable appIcon = null;
        PackageManager pm = null;
        ApplicationInfo applicationInfo = null;
        try {
            // 获取管理器
            pm = activity.getPackageManager();
            // 获取应用信息
            applicationInfo = pm.getApplicationInfo(activity.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
        }

        appIcon = pm.getApplicationIcon(applicationInfo);    // 得到icon
        Bitmap b;
        // Icons that are not BitmapDrawables, such as adaptive icons from Android O on or vector
        // icons, are drawn into a bitmap of their intrinsic size.
        if (!(appIcon instanceof BitmapDrawable)) {
            b = Bitmap.createBitmap(appIcon.getIntrinsicWidth(),
                    appIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);
            appIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            appIcon.draw(canvas);
        } else {
            // Only BitmapDrawables reach this cast.
            BitmapDrawable appIcon1 = (BitmapDrawable) appIcon;
            b = appIcon1.getBitmap();
        }
        return b;
    }

}
