/*
 * Defines the cleaning tab, type 300. Its visibility depends on the position the tab manager gives
 * its type. Each fragment request records a cleanup entry display before returning null, so its
 * content comes only through the route.
 */
package app.main.nav.tab;

import androidx.fragment.app.Fragment;

import cn.bweandroidhvc.ldctspower.R;

import app.pool.EventDispatcher;
import kits.app.feed.RouteRequest;
import app.pool.base.service.clean.CleanEntryTracker;
import app.navigation.bottom.tab.core.BaseTab;
import app.navigation.bottom.tab.core.TabManager;
import router.core.TabRoute;

public final class CleanTab extends BaseTab {
    @Override
    public int getType() {
        return 300;
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_clean;
    }

    @Override
    public boolean isVisible() {
        // Hidden when the tab manager reports one of the positions 4 to 8 for this tab type
        int pos = TabManager.Companion.getInstance().positionOf(this.getType());
        // Example: a position of 2 keeps the tab visible and 5 hides it; any value outside 4 to 8,
        // such as -1, leaves it visible.
        return !kotlin.collections.ArraysKt.asList(new Integer[]{4, 5, 6, 7, 8}).contains(pos);
    }

    @Override
    public Fragment getFragment() {
        // Marking happens on every getFragment call; markShown(2) uses the same argument as
        // VestCleanupTab.
        this.markCleanupShown();
        return null;
    }

    @Override
    public void trackClick() {
        EventDispatcher.INSTANCE.onEvent("nav_clean_click");
    }

    @Override
    public TabRoute<Fragment> getRoute() {
        return (new RouteRequest("/v_cl/fragment/home"));
    }

    @Override
    public String getTag() {
        return "";
    }

    public final void markCleanupShown() {
        CleanEntryTracker.Companion.getInstance().markShown(2);
    }
}
