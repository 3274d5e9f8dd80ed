package app.dp.news.feed.list.ad;

import android.widget.FrameLayout;

import com.ads.core.sdk.api.target.AdTargetFactory;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.dp.news.feed.list.core.AppContext;
import app.dp.sdk.core.common.ad.AdLoadCallback;
import app.dp.sdk.core.common.ad.AdRequest;
import app.event.AdEvent;
import grid.queue.QueueConsumer;
import grid.queue.ReportDispatcher;
import grid.queue.TimedQueueItem;
import app.lib.ad.dialog.api.AdManagerHolder;
import app.lib.ad.dialog.api.result.model.AdDialogAction;

/**
 * The list ads by owner and slot: the first ask for a slot opens it through the app's ad entry into a view of
 * its own, later asks get that ad again, and an owner's ads are dropped when it goes.
 */
public final class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();
    private final Map<String, AdHolder> ads = new HashMap<>();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public AdHolder getAd(AdLoadParams params) {
        if (params == null || params.codeId == null || params.codeId.isEmpty()) {
            return null;
        }
        String key = params.ownerHash + "/" + params.codeId;
        AdHolder holder = ads.get(key);
        if (holder == null) {
            final FrameLayout view = new FrameLayout(AppContext.get());
            holder = new AdHolder(view);
            ads.put(key, holder);
            AdManagerHolder.getInstance().showAd(params.codeId, AdTargetFactory.create(view),
                    result -> new AdEvent(params.codeId).enqueue());
        }
        return holder;
    }

    public void clearAds(int ownerHash) {
        for (Iterator<String> it = ads.keySet().iterator(); it.hasNext(); ) {
            if (it.next().startsWith(ownerHash + "/")) {
                it.remove();
            }
        }
    }

    /** The slot's key in the cache and in feed requests: its ad code. */
    public String getCacheKey(AdLoadParams params) {
        return params == null ? null : params.codeId;
    }

    /** Whether the slot's ad has loaded; the first ask loads it, and its arrival is queued as an AdEvent. */
    public boolean canShowAdAt(final AdLoadParams params, int index) {
        if (params == null || params.codeId == null || params.codeId.isEmpty()) return false;
        if (AdManagerHolder.getInstance().hasCachedAd(params.codeId)) return true;
        AdManagerHolder.getInstance().register(params.codeId, result -> {
            if (result.getAction() == AdDialogAction.LOAD_SUCCESS) new AdEvent(params.codeId).enqueue();
        });
        AdManagerHolder.getInstance().cache(params.codeId);
        return false;
    }

    /** The hosts' ad listeners by ad code. */
    public final Map<String, IDPAdListener> listeners = new HashMap<>();

    /** Hands the slot's ad on once it has loaded, to be shown in its own view. */
    public void loadAd(final AdLoadParams params, AdRequest request, final AdLoadCallback.Callback callback) {
        if (params == null || params.codeId == null) {
            callback.onError(-1, "no ad slot");
        } else if (canShowAdAt(params, 0)) {
            callback.onSuccess(Collections.singletonList(new AdHolder(new FrameLayout(AppContext.get()), params.codeId)));
        } else {
            ReportDispatcher.getInstance().register(new QueueConsumer() {
                @Override
                public void consume(TimedQueueItem item) {
                    if (item instanceof AdEvent && params.codeId.equals(((AdEvent) item).getAdId())) {
                        ReportDispatcher.getInstance().unregister(this);
                        loadAd(params, request, callback);
                    }
                }
            });
        }
    }
}
