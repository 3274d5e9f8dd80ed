/*
 * Answers BaseTab's queries for one bottom-navigation tab with constants: type code 202, the mine
 * icon selector, a click event and a route path; no fragment is built here.
 */
package app.main.nav.tab;

import androidx.fragment.app.Fragment;

import app.navigation.bottom.tab.core.BaseTab;
import router.core.TabRoute;
import app.pool.EventDispatcher;
import cn.bweandroidhvc.ldctspower.R;
import kits.app.feed.RouteRequest;

public final class FmMineTab extends BaseTab {

    @Override
    public int getType() {
        return 202;
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_mine;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void trackClick() {
        // MineTab sends this same event and uses the same icon; only the type code and the route
        // separate the two.
        EventDispatcher.INSTANCE.track("nav_my_click");
    }

    @Override
    public TabRoute<Fragment> getRoute() {
         return new RouteRequest("/mine/fm/main");
    }

    @Override
    public String getTag() {
        return "";
    }
}
