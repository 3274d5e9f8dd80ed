package app.dp.news.feed.list.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import ad.session.AdHub;

import com.ads.core.sdk.api.target.AdTargetFactory;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.o00oOo0O.AdReadyItem;

/**
 * The list ads by owner and slot: the first ask for a slot once its ad has loaded opens it through the app's ad
 * entry into a view of its own over the app's current activity (an ask before that loads it and gets none), later
 * asks get that ad again, and an owner's ads are dropped when it
 * goes. Each slot's arrival is queued as an AdReadyItem, and its shows and clicks reach the host's listener
 * registered for the slot.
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
            if (!isReady(params, 0)) {
                load(params, 0);
                return null;
            }
            Activity top = AdHub.instance().getCurrentActivity();
            final FrameLayout view = new FrameLayout(top != null ? top : AppContext.get());
            holder = new AdHolder(view, params.codeId);
            ads.put(key, holder);
            watch(params.codeId);
            AdManagerHolder.getInstance().showAd(params.codeId, AdTargetFactory.create(view), holder::onOpened);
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

    /**
     * Whether an ad for the slot's index-th place (of those asked for at once) is loaded and waiting: the
     * mediation keeps one loaded ad a slot, so only the first place can be.
     */
    public boolean isReady(AdLoadParams params, int index) {
        return index == 0 && params != null && params.codeId != null && !params.codeId.isEmpty()
                && AdManagerHolder.getInstance().hasCachedAd(params.codeId);
    }

    /** Whether the slot's ad is loaded and waiting, without loading it. */
    public boolean isCached(AdLoadParams params, int index) {
        return isReady(params, index);
    }

    /** Whether the slot's ad can fill the place (as canShowAdAt). */
    public boolean canFill(AdLoadParams params, int index) {
        return canShowAdAt(params, index);
    }

    /** Drops the owner's ads (as clearAds). */
    public void remove(int ownerHash) {
        clearAds(ownerHash);
    }

    /** Whether the slot's ad has loaded, for any place; the first ask loads it. */
    public boolean canShowAdAt(final AdLoadParams params, int index) {
        if (isReady(params, 0)) return true;
        load(params, index);
        return false;
    }

    /** Loads the slot's ad ahead, unless one is waiting; its arrival is queued as an AdReadyItem. */
    public void load(AdLoadParams params, int index) {
        if (params == null || params.codeId == null || params.codeId.isEmpty() || isReady(params, 0)) return;
        watch(params.codeId);
        AdManagerHolder.getInstance().cache(params.codeId);
    }

    /** Loads ahead the ad for the slot's index-th place. */
    public void prefetch(AdLoadParams params, int index) {
        load(params, index);
    }

    /** The host's listener hears the slot's ads (type: the form of ad asked for; the slot's config gives it). */
    public void register(int type, AdLoadParams params, IDPAdListener listener) {
        if (params != null && params.codeId != null && listener != null) {
            listeners.put(params.codeId, listener);
            watch(params.codeId);
        }
    }

    /** Sets the owner's slot up with the host's listener; prefetch then loads its ads. */
    public void load(int type, AdLoadParams params, IDPAdListener listener) {
        register(type, params, listener);
    }

    /** Queues the slot's arrivals and hands its shows and clicks to the host's listener of the slot. */
    private void watch(final String codeId) {
        AdManagerHolder.getInstance().register(codeId, result -> {
            IDPAdListener listener = listeners.get(codeId);
            Map<String, Object> map = Collections.singletonMap("ad_id", codeId);
            if (result.getAction() == AdDialogAction.LOAD_SUCCESS) {
                waiting.remove(codeId);
                new AdReadyItem(codeId).enqueue();
            } else if (result.getAction() == AdDialogAction.ERROR) {
                List<Runnable> failed = waiting.remove(codeId);
                if (failed != null) failed.forEach(Runnable::run);
            } else if (listener != null && result.getAction() == AdDialogAction.SHOW_SUCCESS) {
                listener.onDPAdShow(map);
            } else if (listener != null && result.getAction() == AdDialogAction.CLICK) {
                listener.onDPAdClicked(map);
            }
        });
    }

    /** The hosts' ad listeners by ad code. */
    public final Map<String, IDPAdListener> listeners = new HashMap<>();

    /** The loadAd calls waiting for each slot's ad, by ad code: each one answers a failed load. */
    private final Map<String, List<Runnable>> waiting = new HashMap<>();

    /** Hands the slot's ad on once it has loaded, to be shown in its own view, or tells of its failed load. */
    public void loadAd(final AdLoadParams params, AdRequest request, final AdLoadCallback.Callback callback) {
        if (params == null || params.codeId == null) {
            callback.onError(-1, "no ad slot");
        } else if (canShowAdAt(params, 0)) {
            callback.onSuccess(Collections.singletonList(new AdHolder(new FrameLayout(AppContext.get()), params.codeId)));
        } else {
            QueueConsumer consumer = new QueueConsumer() {
                @Override
                public void consume(TimedQueueItem item) {
                    if (item instanceof AdEvent && params.codeId.equals(((AdEvent) item).getAdId())) {
                        ReportDispatcher.getInstance().unregister(this);
                        loadAd(params, request, callback);
                    }
                }
            };
            ReportDispatcher.getInstance().register(consumer);
            waiting.computeIfAbsent(params.codeId, id -> new ArrayList<>()).add(() -> {
                ReportDispatcher.getInstance().unregister(consumer);
                callback.onError(-1, "ad load failed");
            });
        }
    }
}
