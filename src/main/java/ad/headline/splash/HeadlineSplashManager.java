/*
 * Shows a full-screen splash ad from the TT ad SDK inside an inflated layout and follows it until
 * it closes. There are two ways in: showSplash takes a splash that is already loaded, together
 * with its AdItem, while openSplashById builds the layout in the current activity, starts the SDK
 * and requests a splash itself through loadSplashAd2. Both paths end in showSplashAd, which puts
 * the SDK view into splashContainer and wires up the interaction callbacks. Those callbacks, and
 * failed loads, tear the splash down through closeSplash or dismissSplash. All state lives on one
 * shared instance, so only one splash is tracked at a time.
 */
package ad.headline.splash;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import ad.session.AdHub;
import ad.session.AdItem;
import ad.session.AdViewHost;
import ad.core.resources.app.R;
import ad.core.utils.view.factory.AdViewFactory;
import sdk.util.ThreadUtils;

public class HeadlineSplashManager  {

    /**
     * Publishes the new object as the shared instance, replacing any earlier one.
     */
    public HeadlineSplashManager() {
        instance = this;
    }

    public static HeadlineSplashManager instance;

    /**
     * A null currentAd means the splash was opened by id, so events go to AdItem.reportTrack with
     * adId instead of to an AdItem.
     */
    public AdItem currentAd = null;
    public RelativeLayout splashRoot = null;
    public boolean splashActive = false;
    public String adId = "";
    /**
     * Set only by onAdShow; decides whether teardown marks the open as a success, and keeps the
     * six-second close check active.
     */
    public boolean adShown = false;

    public static HeadlineSplashManager getInstance() {
        // The constructor assigns instance itself, so the result of new is not kept.
        if (instance == null) {
            new HeadlineSplashManager();
        }
        return instance;
    }
    public FrameLayout splashContainer;

    /**
     * Roots keyed by AdItem id, which lets closeSplash find the right view even after splashRoot
     * has been replaced or cleared.
     */
    public SparseArray<ViewGroup> splashViews = new SparseArray<>();



    public void showSplash(final AdViewHost host, final TTSplashAd ttSplashAd, AdItem ad) {
        // If an earlier splash is still attached, detach it and let its AdItem re-check its status
        // before currentAd is overwritten.
        if(splashRoot != null){
            //splash广告已经弹出
            ViewGroup group = (ViewGroup) splashRoot.getParent();
            if(group != null){
                group.removeView(splashRoot);
            }
            splashRoot = null;
            if(currentAd != null){
                currentAd.checkStatusChange();
            }
        }
        splashActive = true;
        Log.i("HeadlineSplash","openSplash - ad&param");
        currentAd = ad;
        adShown = false;
        // Inflated with the application context and no parent, so it is not attached here; the
        // root is handed to host.onClickView under the tag "splash".
        splashRoot = (RelativeLayout) View.inflate(AdHub.instance().getApplication(), R.layout.activity_splash_headline, null);
        host.onClickView(splashRoot,"splash");
        splashContainer = splashRoot.findViewById(R.id.splash_container);
        splashRoot.setVisibility(View.VISIBLE);
        splashContainer.setVisibility(View.VISIBLE);
        // Registered under the ad id so that closeSplash can remove this exact root later.
        splashViews.put(currentAd.getId(),splashRoot);


        showSplashAd(ttSplashAd);
    }
    /**
     * Teardown for the root held in splashRoot, run on the UI thread because it removes views. The
     * open is marked successful only if onAdShow fired first.
     */
    public void dismissSplash(){
        ThreadUtils.runOnUi(new Runnable() {
            @Override
            public void run() {
                if(splashRoot != null){
                    ViewGroup group = (ViewGroup) splashRoot.getParent();
                    if(group != null){
                        group.removeView(splashRoot);
                    }
                    splashRoot = null;
                }
                splashActive = false;
                if(currentAd != null){
                    if (adShown) {
                        currentAd.markOpenSuccess();
                    }
                    currentAd.checkStatusChange();
                }
                adShown = false;
            }
        });
    }
    /*
    关于Splash的相关方法
     */
    public void openSplashById(String id, String appId, String appKey ) {
        Log.i("HeadlineSplash","openSplash - id = "+id+" appId = "+appId);
        adId = id;
        currentAd = null;
        splashActive = true;
        adShown = false;
        splashRoot = (RelativeLayout) AdHub.instance().getCurrentActivity().findViewById(R.id.headline_splash_layout);
        if(splashRoot == null){
            splashRoot = (RelativeLayout) View.inflate(AdHub.instance().getCurrentActivity(), R.layout.activity_splash_headline, null);
            AdHub.instance().getLayout("splash").addView(splashRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        splashContainer = splashRoot.findViewById(R.id.splash_container);
        View mAdView = AdViewFactory.getInstance().createView(AdHub.instance().getCurrentActivity(),false);
        splashContainer.addView(mAdView);
        splashContainer.setVisibility(View.VISIBLE);
        splashRoot.setVisibility(View.VISIBLE);
        AdSdkManager.getInstance().initSdk(appId);
        Log.i("HeadlineSplash","HeadLineSplashActivity00000000000");
        loadSplashAd2(id, AdHub.instance().getCurrentActivity());

    }
    /**
     * Builds the ad request to match the screen orientation: landscape asks for a horizontal
     * 1920x1080 image, and any other orientation asks for a vertical 1080x1920 image. The SDK is
     * given 5000 ms before onTimeout fires.
     */
    public final void loadSplashAd2(String id,Activity activity) {
        //创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        Configuration mConfiguration = activity.getResources().getConfiguration();
        int ori = mConfiguration.orientation; //获取屏幕方向
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(id)
                .setSupportDeepLink(true);
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            builder.setOrientation(TTAdConstant.HORIZONTAL).setImageAcceptedSize(1920, 1080);
        } else {
            builder.setOrientation(TTAdConstant.VERTICAL).setImageAcceptedSize(1080, 1920);
        }
        AdSlot adSlot = builder.build();
        //加载开屏广告
        Log.i("HeadlineSplash","开始请求开屏广告");
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.i("HeadlineSplash","message="+s+",code="+i);
                // Tracking by id happens only for id-opened splashes; either way the splash is
                // then dismissed.
                if (currentAd == null) {
                    AdItem.reportTrack("headline", AdItem.AdStatus.LOADFAIL, adId);
                }
                dismissSplash();
            }
            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                Log.i("HeadlineSplash","开屏广告请求成功");
                if (currentAd == null) {
                    AdItem.reportTrack("headline", AdItem.AdStatus.LOADDATA, adId);
                }
                // On success the loaded ad goes into the root that openSplashById prepared.
                showSplashAd(ttSplashAd);
            }
            @Override
            public void onTimeout() {
                if (currentAd == null) {
                    AdItem.reportTrack("headline", AdItem.AdStatus.LOADFAIL, adId);
                }
                Log.i("HeadlineSplash","开屏广告加载超时");
                dismissSplash();
            }
        },5000);

    }
    /**
     * Teardown for the root registered under item's id. Unlike dismissSplash it leaves splashRoot
     * and currentAd as they are.
     */
    public void closeSplash(final AdItem item){
        ThreadUtils.runOnUi(new Runnable() {
            @Override
            public void run() {
                ViewGroup rootView = splashViews.get(item.getId());
                Log.i("HeadlineSplash","mRootView为空"+(rootView==null));
                if(rootView != null){
                    ViewGroup group = (ViewGroup) rootView.getParent();
                    if(group != null){
                        group.removeView(rootView);
                    }
                    splashViews.remove(item.getId());
                }
                splashActive = false;
                // markOpenSuccess runs here only when onAdShow fired; skip and time-over also call
                // it before this.
                if(item != null){
                    if (adShown) {
                        item.markOpenSuccess();
                    }
                    item.checkStatusChange();
                }
                adShown = false;
            }
        });
    }
    public final void showSplashAd(TTSplashAd ttSplashAd){
        // Either the SDK returned no ad or the root was already torn down, for example by
        // dismissSplash before the load came back, so the splash ends here.
        if(ttSplashAd == null || splashRoot == null){
            Log.i("HeadlineSplash","addSplashAD:"+(ttSplashAd==null)+(splashRoot==null));
            dismissSplash();
            return;
        }
        final View view = ttSplashAd.getSplashView();
        //添加到开屏容器中
        splashContainer.removeAllViews();
        splashContainer.addView(view);
        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.i("HeadlineSplash","onAdClicked");
                if (currentAd != null) {
                    currentAd.onClicked2();
                } else {
                    AdItem.reportTrack("headline", AdItem.AdStatus.CLICKED, adId);
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.i("HeadlineSplash","onAdShow");
                adShown = true;
                if (currentAd != null) {
                    currentAd.onShown();
                    // Six seconds after the ad shows, force a close if nothing has reset adShown.
                    // Both closeSplash and dismissSplash set adShown to false, so a normal close
                    // before then makes this a no-op.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adShown && currentAd != null) {
                                //如果6秒后还是正在展示状态，则表示闪屏未正常关闭
                                Log.i("HeadlineSplash","闪屏未正常关闭");
                                closeSplash(currentAd);
                            }
                        }
                    },6000L);
                } else {
                    AdItem.reportTrack("headline", AdItem.AdStatus.SHOW, adId);
                }
            }

            @Override
            public void onAdSkip() {
                Log.i("HeadlineSplash","onAdSkip");
                if (currentAd != null) {
                    // An AdItem-backed splash closes through closeSplash by id; an id-opened one
                    // falls back to dismissSplash.
                    currentAd.markOpenSuccess();
                    closeSplash(currentAd);
                } else {
                    dismissSplash();
                }
            }

            @Override
            public void onAdTimeOver() {
                Log.i("HeadlineSplash","onAdTimeOver");
                if (currentAd != null) {
                    currentAd.markOpenSuccess();
                    closeSplash(currentAd);
                } else {
                    dismissSplash();
                }
            }
        });

    }

}
