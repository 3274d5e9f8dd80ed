/*
 * Shows a full-screen native splash ad. loadAd fetches the ad's first image, inflateSplashLayout
 * builds the splash view and starts a countdown, and bindAdView fills the image views and
 * registers the view for the ad's click and show callbacks. These steps share state through
 * instance fields: rootLayout marks whether a splash is on screen, currentAd receives click, show
 * and close reports, and isAdShown decides whether tapping the countdown counts as success.
 * finishSplash reports the outcome and detaches the layout, clearing rootLayout so another splash
 * can be inflated.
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

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.libAD.HeadlineNativeAD.TTCountDownView;
import ad.session.AdItem;
import ad.session.AdViewHost;
import ad.nativerender.NativeAdData;
import ad.sdk.base.common.image.AdLoaderHolder;
import ad.sdk.base.common.image.AdLoaderHolder.AdLoadListener;
import app.ui.util.ViewUtils;
import ad.res.R;

public class HeadlineSplashAd {
    /**
     * Shared object; set by each constructor call and by getInstance when none exists yet.
     */
    public static HeadlineSplashAd instance = null;
    public String logTag = "HeadlineMessageSplash";
    /**
     * Slot name used by the fallback reportTrack calls when there is no current ad; nothing in
     * this class assigns it.
     */
    public String adSlot;
    public RelativeLayout rootLayout;
    public RelativeLayout splashBackground;
    public TTCountDownView countDownView = null;
    public ImageView landscapeBigImageView;
    public ImageView verticalBigImageView;
    public ImageView appIconView;
    public TextView appNameView;
    public ImageView checkImmediatelyView;
    /**
     * Set in loadAd only after the layout has been inflated, so click, show and close callbacks
     * report to the ad being displayed.
     */
    public AdItem currentAd = null;

    public boolean initPending;
    /**
     * Set once the layout is up and again on the SDK's show callback; finishSplash resets it. A
     * tap on the countdown passes it as the success flag.
     */
    public boolean isAdShown = false;
    /**
     * Captured when the layout is inflated; bindAdView uses it to choose between the framed and
     * the plain image layout.
     */
    public boolean isLandscapeScreen;

    // Every new instance becomes the shared one.
    public HeadlineSplashAd() {
        instance = this;
    }

    public static HeadlineSplashAd getInstance() {
        if (instance == null) {
            instance = new HeadlineSplashAd();
        }
        return instance;
    }

    public void loadAd(final AdViewHost host, final AdItem adItem, NativeAdData adData) {
        // Marked before the image load starts, so it happens even if the load later fails.
        adItem.markSelfShow();
        final TTFeedAd feedAd = (TTFeedAd) adData.getData();
        // Only the first image of the list from o00O0oOo is loaded; the view is built in the
        // callback, once the bitmap arrives.
        AdLoaderHolder.getInstance().loadBitmap(host.getActivity(), adData.o00O0oOo().get(0), new AdLoadListener() {
            @Override
            public void onLoadSuccess(String imageUrl, Bitmap bitmap) {
                // If a splash layout already exists, inflation returns false and this ad is
                // reported as an open failure rather than replacing the one on screen.
                if (inflateSplashLayout(host.getActivity(), host)) {
                    currentAd = adItem;
                    initPending = false;
                    isAdShown = true;
                    bindAdView(host.getActivity(), feedAd, bitmap);
                } else {
                    adItem.reportOpenFail("", "Native splash open failed,init failed");
                    adItem.checkStatusChange();
                }
            }

            @Override
            public void onLoadFail(String imageUrl, String msg) {
                // No layout is created here and checkStatusChange is not called, unlike the
                // inflation-failure path.
                adItem.reportOpenFail("", "Bitmap load failed");
            }
        });
    }

    public final Bitmap getAppIconBitmap(Activity activity) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = activity.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        Drawable icon = packageManager.getApplicationIcon(applicationInfo);
        Bitmap bitmap = null;
        // Icons that are not BitmapDrawables, such as adaptive or vector icons, are drawn into a
        // new ARGB bitmap at their intrinsic size.
        if (!(icon instanceof BitmapDrawable)) {
//        如果是自适应图标的话，进行处理，避免效果显示为黑色矩形
            bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(),icon.getIntrinsicHeight(),Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0,0,canvas.getWidth(),canvas.getHeight());
            icon.draw(canvas);
        }else{
            // Only BitmapDrawables reach this cast.
            bitmap = ((BitmapDrawable) icon).getBitmap();
        }
        return bitmap;
    }

    public final String getAppName(Activity activity) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = activity.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        return packageManager.getApplicationLabel(applicationInfo).toString();
    }

    /**
     * A click goes to the ad item when present; otherwise it is tracked as a CLICKED event for
     * adSlot under "headline".
     */
    public final void handleAdClick(AdItem adItem) {
        Log.d(logTag, "clickedAD");
        if (adItem != null) {
            adItem.onClicked2();
        } else {
            AdItem.reportTrack("headline", AdItem.AdStatus.CLICKED, adSlot);
        }
    }

    public final void bindCloseClick() {
        // Tapping the countdown closes the splash, and counts as success only if isAdShown is true
        // at that moment.
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSplash(isAdShown);
            }
        });
    }

    public final boolean inflateSplashLayout(Activity activity, AdViewHost adViewHost) {
        // Only one splash at a time: an existing rootLayout makes this return false without
        // touching the current view.
        if (rootLayout != null) {
            return false;
        } else {
            isLandscapeScreen = ViewUtils.isLandscape(activity);
            rootLayout = (RelativeLayout) activity.getLayoutInflater()
                    .inflate(R.layout.tt_native_splash, null);

            // With a host, the layout is passed to the host's onClickView with the tag "splash";
            // without one, it is added over the activity content and fills it.
            if (adViewHost != null) {
                adViewHost.onClickView(rootLayout, "splash");
            } else {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                activity.addContentView(rootLayout, params);
            }
            splashBackground = rootLayout.findViewById(R.id.tt_native_splash_bg);
            countDownView = rootLayout.findViewById(R.id.countDownView);
            landscapeBigImageView = rootLayout.findViewById(R.id.img_landscape_big);
            verticalBigImageView = rootLayout.findViewById(R.id.img_vertical_big);
            checkImmediatelyView = rootLayout.findViewById(R.id.img_check_immediately);

            appIconView = rootLayout.findViewById(R.id.img_app_icon);
            appNameView = rootLayout.findViewById(R.id.tv_app_name);

            countDownView.setCountDownTimerListener(new TTCountDownView.CountDownListener() {
                @Override
                public void onStart() {
                    Log.d(logTag, "Start time Count");
                }

                @Override
                public void onFinish() {
                    Log.d(logTag, "Countdown time finish");
                    // Running out of time always counts as success, whatever isAdShown holds.
                    finishSplash(true);
                }
            });
            bindCloseClick();
            // The countdown starts as soon as the layout is attached, before any ad image is
            // bound.
            countDownView.startCountdown();
            countDownView.bringToFront();
            return true;
        }
    }

    public final void bindAdView(Activity activity, TTFeedAd ad, Bitmap mBitmap) {
        // Nothing is bound if no layout exists, for example after finishSplash has already removed
        // it.
        if (rootLayout == null) {
            return;
        }
        countDownView.startCountdown();
        countDownView.bringToFront();

        // Height greater than width marks a portrait image; a square image counts as not vertical.
        boolean verticalImg = mBitmap.getHeight() > mBitmap.getWidth();
        // Only a landscape screen with a landscape or square image uses the framed layout: a
        // background drawable looked up by name, the image centred at 90% of screen width, and the
        // app icon and name. Every other case puts the bitmap in landscapeBigImageView.
        if (isLandscapeScreen && !verticalImg) {
            rootLayout.setBackgroundResource(activity.getResources().getIdentifier("vigame_splash_bg",
                    "drawable", activity.getPackageName()));

            WindowManager wm = activity.getWindowManager();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels * 9 / 10;
            // Height keeps the image's aspect ratio. For a 1920 px wide screen the width is 1728;
            // a 1280x720 bitmap then gets a height of 1728*720/1280 = 972. Integer division
            // truncates any remainder.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width * mBitmap.getHeight() / mBitmap.getWidth());
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            verticalBigImageView.setLayoutParams(params);
            verticalBigImageView.setImageBitmap(mBitmap);
            checkImmediatelyView.setVisibility(View.VISIBLE);
            appIconView.setImageBitmap(getAppIconBitmap(activity));
            appNameView.setText(getAppName(activity));
        } else {
            landscapeBigImageView.setImageBitmap(mBitmap);
        }
        // The layout's placeholder background is hidden once the ad image has been bound.
        splashBackground.setVisibility(View.INVISIBLE);

        // The whole root is registered as both the container and the clickable view, so a tap
        // anywhere on the splash reaches these callbacks. Both kinds of click go to handleAdClick.
        ad.registerViewForInteraction(rootLayout, rootLayout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                handleAdClick(currentAd);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                handleAdClick(currentAd);
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                // The SDK's show event goes through showAd, which also sets isAdShown.
                showAd(currentAd);
            }
        });
    }

    /**
     * With a current ad, success marks the open as successful and failure reports it with empty
     * strings, and checkStatusChange follows either way. With no ad, a success reports nothing.
     */
    public final void finishSplash(boolean isSuccess) {
        if (currentAd != null) {
            if (isSuccess) {
                currentAd.markOpenSuccess();
            } else {
                currentAd.reportOpenFail("", "");
            }
            currentAd.checkStatusChange();
        } else if (!isSuccess) {
            // Without a current ad a failed close is tracked as a load failure for adSlot.
            AdItem.reportTrack("headline", AdItem.AdStatus.LOADFAIL, adSlot);
        }

        isAdShown = false;
        if (rootLayout != null) {
            // The layout is removed from whichever parent holds it, the activity content or the
            // host's container. rootLayout is then cleared so inflateSplashLayout can run again.
            ViewGroup parent = (ViewGroup) rootLayout.getParent();
            if (parent != null) {
                parent.removeView(rootLayout);
            }
            rootLayout = null;
        }
    }

    /**
     * Marks the ad as shown and reports it to the item, or as a SHOW track for adSlot when there
     * is no item.
     */
    public final void showAd(AdItem adItem) {
        Log.d(logTag, "showAD");
        isAdShown = true;

        if (adItem != null) {
            adItem.onShown();
        } else {
            AdItem.reportTrack("headline", AdItem.AdStatus.SHOW, adSlot);
        }
    }

}
