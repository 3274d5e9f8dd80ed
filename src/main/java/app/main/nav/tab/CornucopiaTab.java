/*
 * Answers BaseTab's queries for one bottom-navigation tab with constants: type code 200, a money
 * icon selector, a click event and a route path; no fragment is built here.
 */
package app.main.nav.tab;

import androidx.fragment.app.Fragment;

import app.navigation.bottom.tab.core.BaseTab;
import router.core.TabRoute;
import app.pool.EventDispatcher;
import cn.bweandroidhvc.ldctspower.R;
import kits.app.feed.RouteRequest;

public final class CornucopiaTab extends BaseTab {

    @Override
    public int getType() {
        return 200;
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_money;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void trackClick() {
        // WifiTab2 sends the same event name, so this event alone cannot tell those two tabs
        // apart.
        EventDispatcher.INSTANCE.track("nav_home_click");
    }

    @Override
    public TabRoute<Fragment> getRoute() {
         return new RouteRequest("/vest/cornucopia/fm/home");
    }

    @Override
    public String getTag() {
        return "";
    }
}
