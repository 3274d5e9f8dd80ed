/*
 * Registers five test tabs with the TabManager singleton and an event recorder with
 * EventDispatcher, then checks MainActivity's bottom bar. Of the five tabs, only 9001 and 9005 get
 * items, in that order and with their icons: 9002 has no route, 9003 is not visible, and 9004's
 * route has no registered target. Tapping a tab shows its routed fragment under "main_tab_<type>",
 * hides the others, selects the item and records "click_<type>". The last test checks that
 * MainRouteProvider's navigator starts MainActivity.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.event.EventAgent;
import app.navigation.bottom.tab.core.BaseTab;
import app.navigation.bottom.tab.core.TabManager;
import app.pool.EventDispatcher;
import cn.bweandroidhvc.ldctspower.R;
import kits.app.feed.RouteRequest;
import router.core.TabRoute;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The test tabs stay registered in the TabManager; they show only while a test here runs. */
    static boolean active;

    /**
     * Public and static with an implicit no-arg constructor, so it can be created reflectively
     * from its registered route.
     */
    public static class TabFragment extends Fragment {
    }

    static final class TestTab extends BaseTab {
        final int type;
        final String path;
        final boolean visible;

        TestTab(int type, String path, boolean visible) {
            this.type = type;
            this.path = path;
            this.visible = visible;
        }

        @Override public int getType() { return type; }
        /**
         * Only 9001 uses the wifi selector; every other type, 9005 included, uses the calendar
         * selector.
         */
        @Override public int getIconRes() { return type == 9001 ? R.drawable.selector_bottom_wifi : R.drawable.selector_bottom_calendar; }
        @Override public boolean isVisible() { return active && visible; }
        /**
         * No fragment of its own; in the selection test the fragment shown is the route's
         * TabFragment.
         */
        @Override public Fragment getFragment() { return null; }
        @Override public void trackClick() { EventDispatcher.INSTANCE.track("click_" + type); }
        /**
         * A null path gives a null route, as for 9002.
         */
        @Override public TabRoute<Fragment> getRoute() { return path == null ? null : new RouteRequest<>(path); }
        /**
         * The bar's label for these tabs reads this tag, for example "t9001", which testItems
         * filters on.
         */
        @Override public String getTag() { return "t" + type; }
    }

    /**
     * Records only event names and ignores the parameter map.
     */
    static final class Recorder implements EventAgent {
        final List<String> seen = new ArrayList<>();
        @Override public void onEvent(String event) { seen.add(event); }
        @Override public void onEvent(String event, Map<String, String> map) { seen.add(event); }
    }

    final Recorder recorder = new Recorder();

    @Before
    public void registerTabs() {
        active = true;
        // Makes "/test/main/tab" resolve to TabFragment; "/test/main/none" is never registered.
        ARouter.getInstance().register("/test/main/tab", TabFragment.class);
        TabManager tabs = TabManager.Companion.getInstance();
        tabs.register(new TestTab(9001, "/test/main/tab", true));
        tabs.register(new TestTab(9002, null, true));               // no route
        tabs.register(new TestTab(9003, "/test/main/tab", false));  // not visible
        tabs.register(new TestTab(9004, "/test/main/none", true));  // route without target
        tabs.register(new TestTab(9005, "/test/main/tab", true));
        // Captures the trackClick events for the selection test.
        EventDispatcher.INSTANCE.register(recorder);
    }

    @After
    public void unregister() {
        active = false;
        // Removes the recorder straight from the dispatcher's agent list.
        EventDispatcher.agents.remove(recorder);
    }

    /** The shown test tabs' items, in bar order. */
    private static List<View> testItems(MainActivity activity) {
        ViewGroup bar = activity.findViewById(R.id.main_tab_bar);
        List<View> items = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView label = bar.getChildAt(i).findViewById(R.id.main_tab_label);
            // The "t900" prefix picks out the test tabs and skips the app's own items.
            if (label.getText().toString().startsWith("t900")) {
                items.add(bar.getChildAt(i));
            }
        }
        return items;
    }

    private static String label(View item) {
        return ((TextView) item.findViewById(R.id.main_tab_label)).getText().toString();
    }

    private static int icon(View item) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, for comparison
        // with R.drawable ids.
        return shadowOf(((ImageView) item.findViewById(R.id.main_tab_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsVisibleRoutedTabsInOrderWithIcons() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        List<View> items = testItems(activity);
        assertEquals(2, items.size());
        assertEquals("t9001", label(items.get(0)));
        assertEquals(R.drawable.selector_bottom_wifi, icon(items.get(0)));
        assertEquals("t9005", label(items.get(1)));
        assertEquals(R.drawable.selector_bottom_calendar, icon(items.get(1)));
    }

    @Test
    public void selectingTabShowsItsRouteFragmentAndTracksClick() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 1 is t9005, the second test item.
        View item = testItems(activity).get(1);

        item.performClick();

        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("main_tab_9005");
        assertTrue(shown instanceof TabFragment);
        assertTrue(shown.isAdded() && !shown.isHidden());
        assertTrue(item.isSelected());
        // The tab shown before (the first in the bar) is hidden now.
        for (Fragment other : activity.getSupportFragmentManager().getFragments()) {
            // Every other fragment, including the one shown at startup, must be hidden.
            assertTrue(other == shown || other.isHidden());
        }
        // Exactly one event: the tap is recorded, and nothing is recorded during setup.
        assertEquals(List.of("click_9005"), recorder.seen);
    }

    @Test
    public void providerOpensMain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MainRouteProvider.Navigator navigator = new MainRouteProvider().navigator();

        // toMain returns 0 and records a start of MainActivity on the calling activity.
        assertEquals(0, navigator.toMain(activity, null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
