package app.dp.news.feed.list.ad;

import android.widget.FrameLayout;

import com.ads.core.sdk.api.target.AdTargetFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.dp.news.feed.list.core.AppContext;
import app.event.AdEvent;
import app.lib.ad.dialog.api.AdManagerHolder;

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

    /** Whether the slot's ad has come into its view; the first ask opens the slot. */
    public boolean canShowAdAt(AdLoadParams params, int index) {
        AdHolder holder = getAd(params);
        return holder != null && ((FrameLayout) holder.getAdView()).getChildCount() > 0;
    }
}
