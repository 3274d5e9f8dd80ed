package ad.adapter;

import com.vimedia.ad.common.BaseAdapter;

/**
 * The mediation's adapter for GDT (com.qq.e), whose agents are ad.headline.splash's AdController and NativeRendererAgent. AdHub creates it from the ad config's
 * asset; until its agent is joined, loads, opens and closes go the base adapter's way.
 */
public class GdtAdapter extends BaseAdapter {
    @Override
    public String getName() {
        return "GDT";
    }
}
