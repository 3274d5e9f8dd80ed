/*
 * Handles the banner's dislike dialog: choosing any option closes the banner through
 * FeedAdManager, cancelling does nothing, and the dialog's onShow is forwarded as onShown.
 */
package ad.headline.splash;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final BannerLoadListener loadListener;
    public DislikeCallback(BannerLoadListener bannerLoadListener) {
        this.loadListener = bannerLoadListener;
    }
    @Override
    public void onSelected(int position, String value, boolean enforce) {
        loadListener.feedAdManager.closeBanner(loadListener.adItem);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onShow() {
        loadListener.adItem.onShown();
    }
}
