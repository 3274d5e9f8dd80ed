package ad.adapter;

import com.vimedia.ad.common.BaseAdapter;

/**
 * The mediation's adapter for the vigame "new" SDK, whose agent is ad.headline.splash's AdAgent. AdHub creates it from the ad config's
 * asset; until its agent is joined, loads, opens and closes go the base adapter's way.
 */
public class VigameAdapter extends BaseAdapter {
    @Override
    public String getName() {
        return "vigame";
    }
}
