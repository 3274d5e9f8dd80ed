// Stand-in for Pangle's ad loader (com.bytedance.sdk.openadsdk.TTAdNative, not served): each load answers on the
// main looper with one placeholder ad for the request's code id (its slot), or with the error callback when the
// test-only "no fill" setting names that slot.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * Each fill is one local ad with no network request, unlike Pangle, which fetches ads from its
 * servers.
 */
public class TTAdNative {
    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * The timeout is ignored and onTimeout never fires, unlike Pangle, which calls it when loading
     * runs past that time.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        PlaceholderAds.answer(slot, () -> listener.onSplashAdLoad(new TTSplashAd(context, slot.getCodeId())), listener::onError);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, "interstitial", listener);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, "express", listener);
    }

    private void loadExpress(AdSlot slot, String form, NativeExpressAdListener listener) {
        PlaceholderAds.answer(slot, () -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new TTNativeExpressAd(context, slot.getCodeId(), form))), listener::onError);
    }

    /**
     * onRewardVideoCached follows the load at once; Pangle calls it after the video downloads.
     */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        PlaceholderAds.answer(slot, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.getCodeId()));
            listener.onRewardVideoCached();
        }, listener::onError);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        PlaceholderAds.answer(slot, () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot.getCodeId()));
            listener.onFullScreenVideoCached();
        }, listener::onError);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        PlaceholderAds.answer(slot, () -> listener.onFeedAdLoad(
                Collections.singletonList(new TTFeedAd(context, slot.getCodeId()))), listener::onError);
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        PlaceholderAds.answer(slot, () -> listener.onNativeAdLoad(
                Collections.singletonList(new TTFeedAd(context, slot.getCodeId()))), listener::onError);
    }
}
