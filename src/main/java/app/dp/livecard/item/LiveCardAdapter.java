/*
 * Builds a list adapter with two item providers, one for live cards and one for ad cards. It fills
 * the list with pages from onCards and removes an ad card's item when that ad's callback fires.
 */
package app.dp.livecard.item;

import android.content.Context;

import com.bytedance.sdk.dp.DPWidgetLiveCardParams;
import com.bytedance.sdk.dp.core.bulivecard.LiveCardRecyclerView;
import com.bytedance.sdk.dp.proguard.am.a_2;

import java.util.Arrays;
import java.util.List;

import app.dp.news.feed.list.adapter.ItemProvider;

/** The live cards' list: live stream cards and ad cards; an ad card whose ad fails leaves the list. */
public class LiveCardAdapter extends a_2 implements LiveCardCallback {
    public LiveCardItemHolder liveProvider;
    public AdLiveCardItemHolder adProvider;

    /**
     * Relies on liveProvider and adProvider having been set by a() during super(context). The
     * fields have no initializers, so Java leaves those values in place.
     */
    public LiveCardAdapter(Context context, LiveCardRecyclerView list, DPWidgetLiveCardParams params) {
        super(context);
        liveProvider.setRecyclerView(list);
        adProvider.setParams(params);
        adProvider.setAdLoader(null);
        adProvider.setAdCallback((ad, position) -> {
            // Drops the item at the ad's position and tells the view that one row went, so the
            // following items shift up.
            oOOo000O().remove(position);
            notifyItemRemoved(position);
        });
    }

    @Override
    public List<ItemProvider> a() {
        liveProvider = new LiveCardItemHolder();
        adProvider = new AdLiveCardItemHolder();
        return Arrays.asList(liveProvider, adProvider);
    }

    @Override
    public void onCards(boolean isRefresh, List<Object> items) {
        // Null means the page request failed, and the list is left as it was. A refresh replaces
        // the data, while a later page is appended.
        if (items == null) return;
        if (isRefresh) setData(items);
        else addData(items);
    }

    public interface AdCallback {
        void onAdFailed(Object ad, int position);
    }
}
