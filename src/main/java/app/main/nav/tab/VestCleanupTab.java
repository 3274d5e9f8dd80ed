/*
 * Defines a hidden alternative cleaning tab, type 1000. It shares CleanTab's icon, click event and
 * markShown(2) call, but routes to a different cleanup fragment.
 */
package app.main.nav.tab;

import androidx.fragment.app.Fragment;

import cn.bweandroidhvc.ldctspower.R;

import app.pool.EventDispatcher;
import kits.app.feed.RouteRequest;
import app.pool.base.service.clean.CleanEntryTracker;
import app.navigation.bottom.tab.core.BaseTab;
import router.core.TabRoute;

public final class VestCleanupTab extends BaseTab {

    @Override
    public int getType() {
        return 1000;
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_clean;
    }

    @Override
    public boolean isVisible() {
        // Always false, whereas CleanTab decides visibility from its position.
        return false;
    }

    @Override
    public Fragment getFragment() {
        this.markCleanupShown();
        return null;
    }

    @Override
    public void trackClick() {
        // Same event name as CleanTab, so clicks on either tab are counted together.
        EventDispatcher.INSTANCE.onEvent("nav_clean_click");
    }

    @Override
    public TabRoute<Fragment> getRoute() {
        return (new RouteRequest("/vest_cleanupx/fragment/home"));
    }

    @Override
    public String getTag() {
        return "";
    }

    public final void markCleanupShown() {
        CleanEntryTracker.Companion.getInstance().markShown(2);
    }
}
