/*
 * Defines a camera tab with type 700, a click event and a route to the camera home screen, but it
 * always reports itself as not visible.
 */
package app.main.nav.tab;

import androidx.fragment.app.Fragment;

import cn.bweandroidhvc.ldctspower.R;

import app.pool.EventDispatcher;
import kits.app.feed.RouteRequest;
import app.navigation.bottom.tab.core.BaseTab;
import router.core.TabRoute;

public final class CameraTab extends BaseTab {
    @Override
    public int getType() {
        return 700;
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_camera;
    }

    @Override
    public boolean isVisible() {
        // Unconditional, unlike CleanTab, which derives visibility from the position the tab
        // manager reports.
        return false;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void trackClick() {
        EventDispatcher.INSTANCE.onEvent("nav_camera_click");
    }

    @Override
    public TabRoute<Fragment> getRoute() {
        return (new RouteRequest("/magic/camera/home"));
    }

    @Override
    public String getTag() {
        return "";
    }


}
