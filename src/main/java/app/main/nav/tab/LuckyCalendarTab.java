/*
 * Defines a second calendar tab, type 601. It reuses the calendar icon selector but routes to the
 * constellation fragment and reports its own click event.
 */
package app.main.nav.tab;

import androidx.fragment.app.Fragment;

import cn.bweandroidhvc.ldctspower.R;

import app.pool.EventDispatcher;
import kits.app.feed.RouteRequest;
import app.navigation.bottom.tab.core.BaseTab;
import router.core.TabRoute;

public final class LuckyCalendarTab extends BaseTab {
    @Override
    public int getType() {
        return 601;
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_calendar;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void trackClick() {
        // A distinct name keeps these clicks apart from CalendarTab's nav_calendar_click.
        EventDispatcher.INSTANCE.onEvent("nav_calendar_lucky_click");
    }

    @Override
    public TabRoute<Fragment> getRoute() {
        return (new RouteRequest("/calendar/constellation/fragment"));
    }

    @Override
    public String getTag() {
        return "";
    }
}
