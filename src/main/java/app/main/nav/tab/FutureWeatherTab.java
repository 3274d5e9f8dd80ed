/*
 * Answers BaseTab's queries for a weather tab with constants: type code 501, the weather icon
 * selector shared with WeatherTab and RedPackWeatherTab, its own click event and a route path.
 */
package app.main.nav.tab;

import androidx.fragment.app.Fragment;

import app.navigation.bottom.tab.core.BaseTab;
import router.core.TabRoute;
import app.pool.EventDispatcher;
import cn.bweandroidhvc.ldctspower.R;
import kits.app.feed.RouteRequest;

public final class FutureWeatherTab extends BaseTab {

    @Override
    public int getType() {
        return 501;
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_weather;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void trackClick() {
        EventDispatcher.INSTANCE.track("nav_weather_future_click");
    }

    @Override
    public TabRoute<Fragment> getRoute() {
         // A new RouteRequest is built on every call rather than cached.
         return new RouteRequest("/weather/future/fragment");
    }

    @Override
    public String getTag() {
        return "";
    }
}
