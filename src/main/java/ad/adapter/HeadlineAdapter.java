package ad.adapter;

import com.vimedia.ad.common.BaseAdapter;

/**
 * The mediation's adapter for Pangle (TT, "headline"), whose agents are ad.headline.splash's ExpressAdManager and FeedAdManager. AdHub creates it from the ad config's
 * asset; until its agent is joined, loads, opens and closes go the base adapter's way.
 */
public class HeadlineAdapter extends BaseAdapter {
    @Override
    public String getName() {
        return "headline";
    }
}
