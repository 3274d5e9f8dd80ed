/*
 * Binds a cached feed ad into a list row whose data is a Placeholder. prepareAd fixes the load
 * parameters, and bindItem uses them to look the ad up in AdCacheManager. bindItem then attaches a
 * dislike listener through showAd and places the ad view in the row's frame. A dislike choice is
 * reported back through the shared click listener with the row position. setSceneTag and
 * setNewsParams must run before prepareAd, since it reads both when it builds parameters.
 */
package app.dp.news.feed.list.item;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;

import app.dp.news.feed.list.ad.AdCacheManager;
import app.dp.news.feed.list.ad.AdHolder;
import app.dp.news.feed.list.ad.AdLoadParams;
import app.dp.news.feed.list.core.AppContext;
import app.dp.news.feed.list.util.DimenUtils;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.Placeholder;
import app.dp.news.feed.list.adapter.ItemProvider;
import app.dp.news.feed.list.adapter.ItemViewHolder;

public class NewsAdProvider extends ItemProvider {
    /**
     * Key for AdCacheManager lookups; prepareAd sets it and every bind reads it.
     */
    public AdLoadParams adHolder;
    public NewsProviderRegistry.OnItemClickListener clickListener;
    public String sceneTag;
    public DPWidgetNewsParams newsParams;

    @Override
    public Object getLayoutResId() {
        return R.layout.ttdp_item_news_ad;
    }

    public void setNewsParams(DPWidgetNewsParams newsParams) {
        this.newsParams = newsParams;
    }

    @Override
    public void bindItem(ItemViewHolder holder, Object data, int position) {
        FrameLayout adFrame = (FrameLayout) holder.getView(R.id.ttdp_news_item_ad_frame);
        // With no cached ad for these parameters the row is left as it is.
        AdHolder holderData = AdCacheManager.getInstance().getAd(adHolder);
        if (holderData == null) {
            return;
        }
        showAd(holder, holderData, position);
        View dpAdView = holderData.getAdView();
        if (dpAdView != null) {
            // Clearing first keeps a reused row from holding two ad views.
            adFrame.removeAllViews();
            adFrame.addView(dpAdView);
        }
    }

    @Override
    public boolean matchesItem(Object data, int position) {
        return data instanceof Placeholder;
    }


    public final void showAd(final ItemViewHolder holder, final AdHolder dpAdHolder, final int position) {
        if (dpAdHolder == null) {
            return;
        }
        if (holder == null) {
            return;
        }
        Activity activity = null;
        // The dislike listener needs an Activity, so a row whose context is not one gets no
        // listener.
        if (holder.getItemView() != null && holder.getItemView().getContext() instanceof Activity) {
            activity = (Activity) (holder.getItemView().getContext());
        }
        if (activity == null) {
            return;
        }
        dpAdHolder.setDislikeListener(activity, new AdHolder.AdInteractionListener() {

            @Override
            public void onCancel() {
            }

            @Override
            public void onSelected(int type, String value) {
                if (clickListener != null) {
                    // The view argument is null here, so only the position identifies the row.
                    clickListener.onItemClick(null, position);
                }
            }
        });
    }

    public void setSceneTag(String sceneTag) {
        this.sceneTag = sceneTag;
    }

    public void setClickListener(NewsProviderRegistry.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void prepareAd(AdLoadParams adHolder) {
        // Parameters are built only when none are passed in. For example, if px2dp gives 360 for
        // the screen and mPadding is 15, the requested width is 330. The owner hash is the same
        // newsParams.hashCode() that NewsTabsFragment.destroy passes to clearAds.
        if (adHolder == null && newsParams != null) {
            adHolder = AdLoadParams.obtain(newsParams.mScene);
            adHolder.setCodeId(newsParams.mNewsListAdCodeId);
            adHolder.setOwnerHash(newsParams.hashCode());
            adHolder.setCategory(sceneTag);
            adHolder.setWidth(DimenUtils.px2dp(DimenUtils.getScreenWidth(AppContext.getContext())) - newsParams.mPadding * 2);
            adHolder.setHeight(0);
        }
        this.adHolder = adHolder;
    }
}
