/*
 * A single test checks that starting the Robolectric application leaves its launch-time
 * registrations in place. These are an EventTracker among the dispatcher agents, a WifiTab2 among
 * the tabs, MainRouteProvider as the route provider, and a route for "/calendar/home/fragment"
 * whose navigation returns an object.
 */
package cn.bweandroidhvc.ldctspower;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics.event.EventTracker;
import app.main.MainRouteProvider;
import app.main.nav.tab.WifiTab2;
import app.navigation.bottom.tab.core.TabManager;
import app.pool.EventDispatcher;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.vi.app.base.app.AppRegistry;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void theAppSetsUpWhatTheCodeStartsAtLaunch() {
        // Robolectric creates the application class before the test runs; this confirms it is App.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(EventDispatcher.agents.stream().anyMatch(agent -> agent instanceof EventTracker));
        assertTrue(TabManager.Companion.getInstance().getTabs().stream().anyMatch(tab -> tab instanceof WifiTab2));
        assertTrue(AppRegistry.getInstance().routeProvider() instanceof MainRouteProvider);
        assertNotNull(ARouter.getInstance().build("/calendar/home/fragment").navigation());
    }
}
