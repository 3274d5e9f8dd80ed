/*
 * Shows full-screen splash ads with the SplashAD SDK class. An ad is either fetched and shown by
 * openSplash or, in resumeSplash, shown from a SplashAD the caller passes in. Both paths inflate
 * the splash layout, find its ad container and skip view, and set isOpen. The SDK callbacks then
 * pass load, show, click and failure events to the AdItem listener, or report them with
 * AdItem.reportTrack and appId when no listener is set. Dismissal, no ad, countdown end, invalid
 * ids and the six-second timer all end in closeSplash, which then calls releaseSplash to remove
 * the layout.
 */
package ad.headline.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ad.session.AdHub;
import ad.session.AdItem;
import ad.session.AdViewHost;
import ad.core.utils.view.factory.AdViewFactory;
import ad.util.LayoutUtils;

import cn.bweandroidhvc.ldctspower.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashAdController {

    public ViewGroup adContainer;
    public RelativeLayout splashLayout;

    public TextView skipView;

    /**
     * When null, every SDK callback falls back to AdItem.reportTrack with appId instead of
     * notifying an object; resumeSplash is the only method here that assigns it.
     */
    public AdItem listener = null;

    /**
     * The constructor overwrites this, so the most recently constructed controller becomes the
     * shared instance, not only the one made by getInstance.
     */
    public static SplashAdController instance;
    public String appId = "";
    public boolean isOpen = false;

    /**
     * Set only in onADPresent and never reset in this class; closeSplash uses it with isOpen so a
     * close is tracked only for an ad that was actually shown.
     */
    public boolean isPresented = false;

    /**
     * Scheduled by resumeSplash for six seconds after the ad is shown; the isOpen check skips the
     * close when the splash has already been released.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (isOpen) {
                closeSplash();
            }
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the controller, so
     * hideRunnable runs on that thread.
     */
    public Handler handler = new Handler();

    public SplashAdController() {
        instance = this;
    }

    public static SplashAdController getInstance() {
        if (instance == null) {
            instance = new SplashAdController();
        }
        return instance;
    }

    /**
     * Builds a SplashAD whose callbacks drive this controller's state, then fetches and shows it
     * in adContainer at once; skipContainer is handed to the SDK as its skip view.
     */
    public final void loadSplashAd(final Activity activity, final ViewGroup adContainer, final View skipContainer, String placementId) {
        final SplashAD splashAD = new SplashAD(activity, skipContainer, placementId, new SplashADListener() {
            @Override
            public void onADLoaded(long expireTimestamp) {
                Log.i("GDTSplash", "onADLoaded  l = " + expireTimestamp);
                if (listener != null) {
                    listener.onLoadData();
                } else {
                    AdItem.reportTrack("gdt", AdItem.AdStatus.LOADDATA, appId);
                    AdItem.reportTrack("gdt", AdItem.AdStatus.LOADSUCC, appId);
                }
            }

            @Override
            public void onADDismissed() {
                Log.i("GDTSplash", "onADDismissed");
                closeSplash();
            }

            @Override
            public void onNoAD(AdError adError) {
                // closeSplash runs before the failure is passed on, so the listener gets
                // checkStatusChange before onLoadFailed.
                Log.i("GDTSplash", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(),
                        adError.getErrorMsg()));
                // Closing first means a listener sees checkStatusChange before onLoadFailed, and
                // the layout is already removed when the failure is reported.
                closeSplash();
                if (listener != null) {
                    listener.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    AdItem.reportTrack("gdt", AdItem.AdStatus.LOADFAIL, appId);
                }
            }

            @Override
            public void onADPresent() {
                Log.i("GDTSplash", "SplashADPresent");
                if (listener != null) {
                    listener.markOpenSuccess();
                } else {
                    AdItem.reportTrack("gdt", AdItem.AdStatus.SHOW, appId);
                }
                isPresented = true;
            }

            @Override
            public void onADClicked() {
                Log.i("GDTSplash", "SplashADClicked");
                if (listener != null) {
                    listener.onClicked2();
                } else {
                    AdItem.reportTrack("gdt", AdItem.AdStatus.CLICKED, appId);
                }
            }

            @Override
            public void onADExposure() {
                Log.i("GDTSplash", "SplashADExposure");
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                Log.i("GDTSplash", "SplashADTick " + millisUntilFinished + "ms");
                // Rounds remaining time to whole seconds for the label, for example 2600 ms gives
                // round(2.6) = 3.
                skipView.setText(String.format("%d 点击跳过", Math.round(millisUntilFinished / 1000f)));

                // Example: at 400 ms the label reads "0 点击跳过" and 400 % 1000 = 400 is below 500,
                // so the splash closes without waiting for onADDismissed.
                if (skipView.getText().toString().contains(String.valueOf(0)) && (millisUntilFinished % 1000) < 500) {
                    Log.d("GDTSplash", "End of countdown!");
                    closeSplash();
                }
            }
        }, 0);
        splashAD.fetchAndShowIn(adContainer);
    }

    @SuppressLint("AllowAllHostnameVerifier")
    public void openSplash(String posId, String appid, String authCode) {
        Log.i("GDTSplash", "Open first splash");
        // The SDK is initialised before validation, so it runs even when the ids below are empty.
        GdtInitializer.init(appid);
        // Set before the check so the failure path's closeSplash sees an open splash;
        // releaseSplash clears it again.
        this.isOpen = true;
        if (appid == null || appid.length() == 0 || posId == null || posId.length() == 0) {
            if (listener != null) {
                listener.reportOpenFail("", "appId or code is null");
                listener.checkStatusChange();
            }
            closeSplash();
            return;
        }
        // appId here takes posId, and that is the value every fallback reportTrack call sends.
        this.appId = posId;
        splashLayout = (RelativeLayout) AdHub.instance().getCurrentActivity().getLayoutInflater().inflate(R.layout.gdt_activity_splash,null);
        // Ids are resolved by name through getIdentifier at runtime; if a name is not found the
        // result is 0 and findViewById returns null.
        int adContainerId = AdHub.instance().getCurrentActivity().getResources().getIdentifier("splash_container","id",AdHub.instance().getCurrentActivity().getPackageName());
        final int skipViewId = AdHub.instance().getCurrentActivity().getResources().getIdentifier("skip_view","id",AdHub.instance().getCurrentActivity().getPackageName());
        // The inflated layout is added full-screen to the host's "splash" layout before its
        // children are looked up and filled.
        AdHub.instance().getLayout("splash").addView(splashLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        adContainer = splashLayout.findViewById(adContainerId);
        adContainer.addView(AdViewFactory.getInstance().createView(AdHub.instance().getCurrentActivity(),false));
        skipView = splashLayout.findViewById(skipViewId);
        // The skip view starts hidden; onADTick still writes the countdown text into it.
        skipView.setVisibility(View.INVISIBLE);
        loadSplashAd(AdHub.instance().getCurrentActivity(),adContainer,skipView,posId);
    }

    /**
     * Cancelling hideRunnable here keeps a pending six-second timer from closing a splash that is
     * opened later.
     */
    public void releaseSplash() {
        // 广告结束，将 开屏广告隐藏
        LayoutUtils.ViewUtils.removeView(splashLayout);
        splashLayout = null;
        if (handler != null) {
            handler.removeCallbacks(hideRunnable);
        }
        this.isOpen = false;
    }

    /**
     * splashAd must already be loaded, since only showAd is called on it; a splash still on screen
     * is detached and its old listener notified before the new listener replaces it.
     */
    public void resumeSplash(AdViewHost adViewHost, final SplashAD splashAd, AdItem listener) {
        this.isOpen = true;
        Log.i("GDTSplash", "Open awaken splash");
        if (splashLayout != null) {
            ViewGroup parent = (ViewGroup) splashLayout.getParent();
            if (parent != null) {
                parent.removeView(splashLayout);
            }
            if (this.listener != null) {
                this.listener.checkStatusChange();
            }
        }
        this.listener = listener;
        splashLayout = (RelativeLayout) adViewHost.getActivity().getLayoutInflater().inflate(R.layout.gdt_activity_splash,null);
        int adContainerId = AdHub.instance().getApplication().getResources().getIdentifier("splash_container","id",AdHub.instance().getCurrentActivity().getPackageName());
        final int skipViewId = AdHub.instance().getApplication().getResources().getIdentifier("skip_view","id",AdHub.instance().getCurrentActivity().getPackageName());
        // The host attaches the layout under the "splash" key, which is why no addView call
        // appears here.
        adViewHost.onClickView(splashLayout,"splash");
        adContainer = splashLayout.findViewById(adContainerId);
        skipView = splashLayout.findViewById(skipViewId);
        skipView.setVisibility(View.INVISIBLE);
        adContainer.setVisibility(View.VISIBLE);

        // Waits for the first layout pass so the container has its size before the ad is shown.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 容器完成布局后展示广告，6 秒后自动关闭
                splashAd.showAd(adContainer);
                handler.postDelayed(hideRunnable, 6000);
                // Removing the listener makes showAd and the timer run only once, even though
                // later layout passes would fire this callback again.
                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Order matters: the listener is told first, the close is tracked while isOpen is still true,
     * and only then does releaseSplash clear isOpen and the layout.
     */
    public void closeSplash() {
        if (listener != null) {
            listener.checkStatusChange();
        }
        if (isPresented && isOpen) {
            AdItem.reportTrack("gdt", AdItem.AdStatus.CLOSE, appId);
        }
        // 广告结束，将 开屏广告隐藏
        releaseSplash();
    }
}
