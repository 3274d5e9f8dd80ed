/*
 * Defines the Wi-Fi tab, type 101, which reports its clicks as the home click event, carries the
 * tag "wifi", and routes to the red-envelope home fragment.
 */
package app.main.nav.tab;

import androidx.fragment.app.Fragment;

import cn.bweandroidhvc.ldctspower.R;

import app.pool.EventDispatcher;
import kits.app.feed.RouteRequest;
import app.navigation.bottom.tab.core.BaseTab;
import router.core.TabRoute;

public final class WifiTab extends BaseTab {
    @Override
    public int getType() {
        return 101;
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_wifi;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void trackClick() {
        // Reported under the home click name rather than a Wi-Fi-specific one.
        EventDispatcher.INSTANCE.onEvent("nav_home_click");
    }

    @Override
    public TabRoute<Fragment> getRoute() {
        return (new RouteRequest("/v_wi/fragment/home_red_envelope"));
    }

    @Override
    public String getTag() {
        // The other direct BaseTab subclasses here return an empty tag instead.
        return "wifi";
    }
}
