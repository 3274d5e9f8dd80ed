/*
 * Handles the result of the banner feed-ad request made by FeedAdManager.openBanner. While the
 * banner is still wanted, it builds a NativeAdData from the first ad and renders it in a
 * NativeBannerView inside a 50dp frame pinned to the bottom. The dislike dialog serves as the
 * banner's close button. The frame is recorded in the manager's bannerLayouts under the AdItem id
 * so closeBanner can remove it, and DislikeCallback and BannerNativeRegister reach back into this
 * listener's public fields.
 */
package ad.headline.splash;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.vimedia.ad.nat.NativeBannerView;

import ad.nativerender.NativeAdData;
import ad.session.AdHub;
import ad.session.AdItem;
import ad.session.AdViewHost;
import ad.core.util.common.view.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerLoadListener implements TTAdNative.FeedAdListener {
    public final FeedAdManager feedAdManager;
    public final AdItem adItem;
    public final AdViewHost host;

    public BannerLoadListener(FeedAdManager feedAdManager, AdItem adItem, AdViewHost host) {
        this.feedAdManager = feedAdManager; this.adItem = adItem; this.host = host;
    }
    @Override
    public void onError(int errorCode, String s) {
        Log.i("HeadlineMessageNative", "Banner load failed." +
                "errorCode:" + errorCode +
                ",errorMsg:" + s);
        // The request is issued when the banner is opened, so a load error is reported as an open
        // failure rather than a load failure.
        adItem.reportOpenFail(String.valueOf(errorCode), s);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        adItem.onLoadData();
        // A null or empty list ends here after onLoadData, with no failure reported.
        if (ads == null || ads.isEmpty()) {
            return;
        }
        // Only the first ad is used, even if the SDK returns more.
        TTNativeAd ttNativeAd = ads.get(0);
        NativeAdData nativeAdData = new NativeAdData(AdHub.instance().getApplication(), adItem);
        nativeAdData.setData(ttNativeAd);
        nativeAdData.setLogoBitmap(ttNativeAd.getAdLogo());
        nativeAdData.setTitle(ttNativeAd.getTitle());
        nativeAdData.setDesc(ttNativeAd.getDescription());
        nativeAdData.setButtonText(ttNativeAd.getButtonText());
        // Icon choice: the ad's icon if it has a URL, otherwise the first entry of the image list;
        // with neither, the open is reported as failed and nothing is rendered.
        TTImage icon;
        if (ttNativeAd.getIcon() != null && ttNativeAd.getIcon().getImageUrl() != null) {
            icon = ttNativeAd.getIcon();
        } else if (ttNativeAd.getImageList() != null && !ttNativeAd.getImageList().isEmpty()
                && ttNativeAd.getImageList().get(0) != null) {
            icon = ttNativeAd.getImageList().get(0);
        } else {
            adItem.reportOpenFail("", "Native banner icon url is empty");
            Log.e("HeadlineMessageNative", "Native banner icon url is empty");
            return;
        }
        nativeAdData.setIconUrl(icon.getImageUrl());
        nativeAdData.setRegisterViewListener(new BannerNativeRegister(this, ttNativeAd));
        Log.d("HeadlineMessageNative", "ad.getButtonText()");
        // closeBanner clears this flag, so a banner closed while this request was pending is
        // dropped here without being shown or reported.
        if(FeedAdManager.isBannerActive(feedAdManager)){
            NativeBannerView nativeBannerView = new NativeBannerView(AdHub.instance().getApplication());
            nativeBannerView.render(nativeAdData, false, false);
            TTAdDislike ttAdDislike = ttNativeAd.getDislikeDialog(host.getActivity());
            ttAdDislike.setDislikeInteractionCallback(new DislikeCallback(this));
            nativeBannerView.setClickCloseListener(new NativeBannerView.ClickCloseListener(){
                @Override
                public void onClickClose() {
                    ttAdDislike.showDislikeDialog();
                }
            });
            FrameLayout frameLayout = new FrameLayout(AdHub.instance().getApplication());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(AdHub.instance().getApplication(),50f));
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            frameLayout.addView(nativeBannerView, layoutParams);
            if(host!=null){
                host.onClickView(frameLayout,"natBanner");
            }else {
                AdHub.instance().getCurrentActivity().addContentView(frameLayout, layoutParams);
            }
            List<View> achorList = new ArrayList<>();
            achorList.add(nativeBannerView);
            // Passing the banner view as its own anchor to oOO00oOo leads to the register listener
            // set above, which binds the SDK click and show tracking to it.
            nativeAdData.oOO00oOo(nativeBannerView, achorList, layoutParams);
            FeedAdManager.getBannerLayouts(feedAdManager).put(adItem.getId(),frameLayout);
            adItem.markOpenSuccess();
        }
    }
}
