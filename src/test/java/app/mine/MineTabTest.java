/*
 * Opens MainActivity, taps bar items until the fragment tagged "main_tab_102" appears, and checks
 * the mine tab's menu. With no online config the menu shows only the settings and about rows; with
 * the game flags set, four game rows come first. Tapping a row starts TitleContainerActivity with
 * a route in its extras, sends a local broadcast that a registered receiver records, or, for the
 * lottery, starts nothing. An item with ad type 1 shows the "my_video" ad first, and with no fill
 * still sends its broadcast and clears its ad type. The online config singleton is reset after
 * each test.
 */
package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.main.MainActivity;
import app.mine.ui.MineFragment;
import app.onlineconfig.AppConfig;
import app.onlineconfig.OnlineConfig;
import app.onlineconfig.model.AppSettings;
import app.sdk.prepare.TitleContainerActivity;
import cn.bweandroidhvc.ldctspower.R;
import com.app.feature.main.model.MineMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * Actions of the received broadcasts, in arrival order.
     */
    private final List<String> broadcasts = new ArrayList<>();
    /**
     * The most recently opened main screen; the tap assertions read started activities from it.
     */
    private MainActivity activity;

    @After
    public void resetConfig() {
        // Clears the config so the next test starts with the games disabled.
        OnlineConfig.INSTANCE.setConfig(null);
    }

    private static void enableGames() {
        // These four true settings flags make the four game rows appear in the menu test.
        OnlineConfig.INSTANCE.setConfig(new AppConfig(new AppSettings(null, null, true, true, true, true), null, 0, true));
    }

    /** Opens the main screen and taps the mine tab (type 102); returns its fragment. */
    private MineFragment openMineTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = activity.findViewById(R.id.main_tab_bar);
        // Clicks the bar items in order and stops as soon as the mine fragment exists.
        for (int i = 0; i < bar.getChildCount() && activity.getSupportFragmentManager().findFragmentByTag("main_tab_102") == null; i++) {
            bar.getChildAt(i).performClick();
        }
        idle();
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("main_tab_102");
        assertTrue("the mine tab shows in the main screen", tab instanceof MineFragment);
        // Registered after the tab opens, so only broadcasts sent by later taps are recorded.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, filter("wifi_action_lottery_card", "wifi_action_lottery_wheel", "wifi_action_phrase"));
        return (MineFragment) tab;
    }

    private static IntentFilter filter(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        return filter;
    }

    private static void idle() {
        // Ten 100 ms steps advance the main looper by 1 s in total, letting delayed posts run.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static RecyclerView list(MineFragment tab) {
        RecyclerView list = tab.requireView().findViewById(R.id.mine_list);
        // measure(0, 0) passes unspecified specs; the 4000-pixel-tall layout gives every row room
        // to be bound as a child.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static List<String> titles(MineFragment tab) {
        RecyclerView list = list(tab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.mine_item_title);
            // Children without a title view are skipped.
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** Taps the row with this title. */
    private void tap(MineFragment tab, String title) {
        RecyclerView list = list(tab);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.mine_item_title);
            // contentEquals compares with the view's CharSequence directly, with no toString.
            if (row != null && title.contentEquals(row.getText())) {
                row.performClick();
                idle();
                return;
            }
        }
        // Fails the test when no laid-out row has this title.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void menuShowsTheGameItemsOnlyWhereTheConfigEnablesThem() {
        // Each call opens a new MainActivity, so the second call sees the config set by
        // enableGames.
        assertEquals(Arrays.asList("设置", "关于"), titles(openMineTab()));
        enableGames();
        assertEquals(Arrays.asList("幸运大转盘", "刮刮乐", "抽奖", "猜成语", "设置", "关于"), titles(openMineTab()));
    }

    @Test
    public void itemsOpenTheTitledContainerOrSendTheirBroadcastsAndTheLotteryRouteIsUnknown() {
        enableGames();
        MineFragment tab = openMineTab();
        tap(tab, "关于");
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(TitleContainerActivity.class.getName(), about.getComponent().getClassName());
        assertTrue(about.getExtras().toString().contains("/open/fragment/about"));
        tap(tab, "设置");
        assertTrue(shadowOf(activity).getNextStartedActivity().getExtras().toString().contains("/open/fragment/setting"));

        tap(tab, "抽奖");
        // The lottery row's "/h5/play" route starts no activity.
        assertNull("/h5/play has no page", shadowOf(activity).getNextStartedActivity());
        tap(tab, "刮刮乐");
        tap(tab, "幸运大转盘");
        tap(tab, "猜成语");
        // The broadcasts arrive in the same order as the three taps.
        assertEquals(Arrays.asList("wifi_action_lottery_card", "wifi_action_lottery_wheel", "wifi_action_phrase"), broadcasts);
    }

    @Test
    public void adItemShowsTheMyVideoAdFirstAndOpensAfterItsUnfilledEnd() {
        enableGames();
        MineFragment tab = openMineTab();
        // Element 0 is the wheel item, the first row in the enabled menu.
        MineMenuItem wheel = (MineMenuItem) tab.getViewModel().getMenuList().getValue().get(0);
        // Ad type 1 makes openItem show the ad before opening the item.
        wheel.setAdType(1);
        List<String> shown = new ArrayList<>();
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                // Marks each attached fragment with whether a broadcast had already arrived, which
                // shows that the ad came before the item opened.
                shown.add(f.getTag() + (broadcasts.isEmpty() ? " first" : " after"));
            }
        }, false);
        // Makes "my_video" unfilled; it is cleared in finally so the setting cannot leak into
        // other tests.
        System.setProperty("ad.nofill", "my_video");
        try {
            tab.getViewModel().openItem(activity, null, 0, wheel);
            idle();
        } finally {
            System.clearProperty("ad.nofill");
        }
        // the video answers no fill, and the item still opens
        assertEquals(Arrays.asList("tagPrefix#my_video first"), shown);
        assertEquals(Arrays.asList("wifi_action_lottery_wheel"), broadcasts);
        // After one showing, the item's ad type is 0.
        assertEquals("the ad is shown once", 0, wheel.getAdType());
    }
}
