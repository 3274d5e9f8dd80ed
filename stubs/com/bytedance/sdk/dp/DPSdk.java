// Stand-in for the content SDK's entry (com.bytedance.sdk.dp, not served): its widget factory hands back the
// project's own news tabs fragment, which extends the SDK's base fragment, and the live cards' list over the
// project's live card adapter and presenter.
package com.bytedance.sdk.dp;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.core.bulivecard.LiveCardRecyclerView;

import app.dp.livecard.item.LiveCardAdapter;
import app.dp.livecard.item.LiveCardLogger;
import app.dp.livecard.item.LiveCardPresenter;
import app.dp.news.feed.list.ad.AdCacheManager;
import app.dp.news.feed.list.base.BaseFragment;
import app.dp.news.feed.list.item.NewsTabsFragment;

public final class DPSdk {
    private static final Factory FACTORY = new Factory();

    private DPSdk() {
    }

    public static Factory factory() {
        return FACTORY;
    }

    public static final class Factory {
        /** The news tabs widget for the params. */
        public BaseFragment createNewsTabs(DPWidgetNewsParams params) {
            NewsTabsFragment tabs = new NewsTabsFragment();
            tabs.setNewsParams(params);
            return tabs;
        }
    
        /** The live cards widget for the params: its list, showing the cards' first page; more at its end. */
        public LiveCardRecyclerView createLiveCard(Context context, DPWidgetLiveCardParams params) {
            LiveCardRecyclerView list = new LiveCardRecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            LiveCardAdapter adapter = new LiveCardAdapter(context, list, params);
            list.setAdapter(adapter);
            AdCacheManager.getInstance().listeners.put(params.mLiveCardCodeId, params.mAdListener);
            final LiveCardPresenter presenter = new LiveCardPresenter();
            presenter.setup(params, new LiveCardLogger());
            presenter.setRequestBuilder(null);
            presenter.attachView(adapter);
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (!view.canScrollVertically(1)) presenter.loadMore();
                }
            });
            presenter.refresh();
            return list;
        }
    }
}
