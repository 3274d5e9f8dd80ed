/*
 * Describes a wifi tab whose visibility follows a status that NavStatus keeps for each tab type.
 * Its other answers are constants, and it is the only tab here with a non-empty tag.
 */
package app.main.nav.tab;

import androidx.fragment.app.Fragment;

import app.navigation.bottom.tab.core.BaseTab;
import app.main.nav.base.status.NavStatus;
import router.core.TabRoute;
import app.pool.EventDispatcher;
import cn.bweandroidhvc.ldctspower.R;
import kits.app.feed.RouteRequest;
import java.util.Arrays;

public final class WifiTab2 extends BaseTab {

    @Override
    public int getType() {
        return 100;
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_wifi;
    }

    @Override
    public boolean isVisible() {
        // Hidden while the tab's status is one of 9, 12 or 14
        int status = NavStatus.getInstance().getStatus(getType());
        // The elements must be boxed Integers: with int[], Arrays.asList would wrap the array
        // itself and contains would never match. A status of 12 hides the tab; a status of 10
        // shows it.
        Integer[] arr =  {9, 12, 14};
        return !Arrays.asList(arr).contains(status);
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void trackClick() {
        EventDispatcher.INSTANCE.track("nav_home_click");
    }

    @Override
    public TabRoute<Fragment> getRoute() {
         return new RouteRequest("/v_wi/fragment/home");
    }

    @Override
    public String getTag() {
        return "wifi";
    }
}
