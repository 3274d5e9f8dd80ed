/*
 * Builds the ad cards in the live-card list. bindItem asks AdCacheManager for an ad using the
 * item's code id, and renderAd then places the first returned AdHolder into the item's rounded
 * layout. setParams must be called before setAdLoader(null) for default load settings to be built
 * from the widget params. Video play, pause, continue and complete events are reported to AdLoader
 * and passed, with ad id, request id and the ad's extras, to the IDPAdListener registered under
 * the loader's code id. A show error goes to the adapter callback with the item's position.
 */
package app.dp.livecard.item;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.dp.DPWidgetLiveCardParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bulivecard.CornerFrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dp.news.feed.list.ad.AdCacheManager;
import app.dp.news.feed.list.ad.AdHolder;
import app.dp.sdk.core.common.ad.AdLoadCallback;
import app.dp.news.feed.list.ad.AdLoadParams;
import app.dp.sdk.core.common.ad.AdLoader;
import app.dp.sdk.core.common.ad.AdRequest;
import app.dp.news.feed.list.adapter.ItemProvider;
import app.dp.news.feed.list.adapter.ItemViewHolder;
import app.dp.news.feed.list.core.AppContext;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;
import app.dp.news.feed.list.util.DimenUtils;

/**
 * 广告卡片
 */
public class AdLiveCardItemHolder extends ItemProvider {
    /**
     * The ad from the latest successful load; renderAd reads it, so it must be set first. Like the
     * other fields, it belongs to this provider, not to a single view holder.
     */
    public AdHolder adPresenter;
    public CornerFrameLayout cornerLayout;
    public DPWidgetLiveCardParams params;
    /**
     * Sent with every load request and used for reporting. It stays null if setAdLoader got null
     * while params was still unset.
     */
    public AdLoadParams adLoader;
    public View adView;
    /**
     * Told the position when an ad fails to show; when null, show failures are dropped.
     */
    public LiveCardAdapter.AdCallback adCallback;

    @Override
    public Object getLayoutResId() {
        return R.layout.ttdp_item_live_card_ad;
    }

    @Override
    public void bindItem(final ItemViewHolder viewHolder, Object item, final int position) {
        // matchesItem has already limited this provider to ad-card FeedItems, so the cast holds.
        FeedItem feedItem = (FeedItem) item;
        cornerLayout = (CornerFrameLayout) viewHolder.findView(R.id.ttdp_live_card_item_ad_card);
        // The 2 dp radius is set again on every bind because the layout may be a reused one.
        cornerLayout.setRadius(DimenUtils.dp2px(2));
        // Only the code id comes from the item; all other load settings come from adLoader.
        AdRequest request = AdRequest.create();
        request.setCodeId(feedItem.getCodeId());
        // The callback may run after the holder is rebound. It renders into the card layout of
        // the holder that made the request.
        AdCacheManager.getInstance().loadAd(adLoader, request, new AdLoadCallback.Callback() {
            @Override
            public void onSuccess(List<AdHolder> data) {
                // A null or empty result renders nothing into the card.
                if (data == null || data.isEmpty()) {
                    return;
                }
                // Only the first ad is used, even if more come back.
                adPresenter = data.get(0);
                cornerLayout = (CornerFrameLayout) viewHolder.findView(R.id.ttdp_live_card_item_ad_card);
                renderAd(viewHolder, position);
            }

            // Load errors are dropped, and adCallback is not told.
            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    public void setParams(DPWidgetLiveCardParams params) {
        this.params = params;
    }

    public void setAdLoader(AdLoadParams loader) {
        // Defaults are built only when no loader is given and params is set; a given loader is
        // used as is.
        if (loader == null && params != null) {
            loader = AdLoadParams.obtain(params.mScene);
            loader.setCodeId(params.mLiveCardCodeId);
            loader.setOwnerHash(params.hashCode());
            loader.setCategory("saas_live_square_sati");
            // The width is the screen width in dp minus padding on both sides; a 360 dp screen
            // with mPadding 16 gives 360 - 32 = 328.
            int sW = DimenUtils.getScreenWidth(AppContext.getContext());
            sW = DimenUtils.px2dp(sW);
            loader.setWidth(sW - params.mPadding * 2);
            loader.setOffset(0);
        }
        adLoader = loader;
    }

    /**
     * If either argument is null, nothing is registered and the ad is not shown.
     */
    public final void registerAdListener(AdHolder apr, ItemViewHolder holder, int position) {
        if (apr == null || holder == null) {
            return;
        }
        // Extras are read once here, then merged after ad_id and request_id in each event, so an
        // extra with the same key replaces them.
        final Map extras = apr.getExtraMap();
        apr.setVideoListener(new AdHolder.VideoListener() {
            @Override
            public void onVideoLoad() {
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
            }

            @Override
            public void onVideoRepeat() {
            }

            @Override
            public void onPlayStart() {
                // The play report goes out even when no listener is registered.
                AdLoader.getInstance().reportPlay(adLoader);
                Map<String, Object> extraMap = new HashMap<>();
                // Listener lookup needs both the shared listener map and a loader, since the code
                // id comes from the loader.
                if (AdCacheManager.getInstance().listeners != null && adLoader != null) {
                    extraMap.put("ad_id", adLoader.getAdId());
                    extraMap.put("request_id", apr.getRequestId());
                    if (extras != null) {
                        extraMap.putAll(extras);
                    }
                    IDPAdListener listener = AdCacheManager.getInstance().listeners.get(adLoader.getCodeId());
                    if (listener != null) {
                        listener.onDPAdPlayStart(extraMap);
                    }
                }
            }

            @Override
            public void onPlayPause() {
                // Same steps as onPlayStart, with the pause report and onDPAdPlayPause.
                AdLoader.getInstance().reportPause(adLoader);
                Map<String, Object> extraMap = new HashMap<>();
                if (AdCacheManager.getInstance().listeners != null && adLoader != null) {
                    extraMap.put("ad_id", adLoader.getAdId());
                    extraMap.put("request_id", apr.getRequestId());
                    if (extras != null) {
                        extraMap.putAll(extras);
                    }
                    IDPAdListener listener = AdCacheManager.getInstance().listeners.get(adLoader.getCodeId());
                    if (listener != null) {
                        listener.onDPAdPlayPause(extraMap);
                    }
                }
            }

            @Override
            public void onPlayContinue() {
                // Same steps as onPlayStart, with the continue report and onDPAdPlayContinue.
                AdLoader.getInstance().reportContinue(adLoader);
                Map<String, Object> extraMap = new HashMap<>();
                if (AdCacheManager.getInstance().listeners != null && adLoader != null) {
                    extraMap.put("ad_id", adLoader.getAdId());
                    extraMap.put("request_id", apr.getRequestId());
                    if (extras != null) {
                        extraMap.putAll(extras);
                    }
                    IDPAdListener listener = AdCacheManager.getInstance().listeners.get(adLoader.getCodeId());
                    if (listener != null) {
                        listener.onDPAdPlayContinue(extraMap);
                    }
                }
            }

            @Override
            public void onPlayComplete() {
                // Same steps as onPlayStart, with the complete report and onDPAdPlayComplete.
                AdLoader.getInstance().reportComplete(adLoader);
                Map<String, Object> extraMap = new HashMap<>();
                if (AdCacheManager.getInstance().listeners != null && adLoader != null) {
                    extraMap.put("ad_id", adLoader.getAdId());
                    extraMap.put("request_id", apr.getRequestId());
                    if (extras != null) {
                        extraMap.putAll(extras);
                    }
                    IDPAdListener listener = AdCacheManager.getInstance().listeners.get(adLoader.getCodeId());
                    if (listener != null) {
                        listener.onDPAdPlayComplete(extraMap);
                    }
                }
            }

            @Override
            public void onProgress(long progress, long max) {
            }
        });
        // Null is passed to show when the item view is missing or its context is not an Activity.
        Activity activity = holder.getItemView() != null && holder.getItemView().getContext() instanceof Activity ?
                (Activity) holder.getItemView().getContext() : null;
        apr.show(activity, new AdHolder.ShowListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdError(int code, String msg) {
                if (adCallback != null) {
                    // No ad object is passed, only the position bound when the listener was set
                    // up.
                    adCallback.onAdFailed(null, position);
                }
            }
        });
    }

    public final void renderAd(ItemViewHolder holder, int position) {
        // Clearing first means a second render replaces the old ad view instead of stacking a new
        // one.
        cornerLayout.removeAllViews();
        registerAdListener(adPresenter, holder, position);
        adView = adPresenter.getAdView();
        // If the ad has no view, the card stays empty.
        if (adView != null) {
            cornerLayout.addView(adView);
        }
    }

    @Override
    public boolean matchesItem(Object item, int position) {
        if (item instanceof FeedItem) {
            FeedItem feedItem = (FeedItem) item;
            return feedItem.isAdCard();
        }

        return false;
    }

    public void setAdCallback(LiveCardAdapter.AdCallback callback) {
        adCallback = callback;
    }
}
