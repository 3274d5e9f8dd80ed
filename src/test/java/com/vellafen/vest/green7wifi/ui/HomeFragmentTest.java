/*
 * Robolectric tests of the Wi-Fi home screens: the main activity's Wi-Fi tab and its home page,
 * the connection label that HomeViewModel derives from the Wi-Fi and connectivity managers, and
 * the red-envelope home opened by route through the container activity. The connectTo helper fakes
 * a connected Wi-Fi network through the managers' shadows. Tests that build an activity call it
 * first, so the network is in place when the screens are built. After setup and after each click,
 * the tests idle the main looper so posted work has run before they assert.
 */
package com.vellafen.vest.green7wifi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.app.module.wifi.R;
import com.app.module.wifi.home.HomeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import app.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * JUnit makes a new instance for each test, so these managers come from that test's
     * application; the shadows below change only what they report.
     */
    final Context context = RuntimeEnvironment.getApplication();
    final WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    final ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    /**
     * Turns Wi-Fi on, hands the WifiManager a connection info carrying the given SSID, and marks
     * the active network as connected Wi-Fi; with null the SSID keeps the shadow's default.
     */
    private void connectTo(String ssid) {
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (ssid != null) {
            shadowOf(info).setSSID(ssid); // the system reports it in quotes
        }
        shadowOf(wifi).setConnectionInfo(info);
        // The active network must be TYPE_WIFI and CONNECTED; connectionLabelFollowsWifiState
        // shows that a connected mobile network alone yields the not-connected label.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void mainScreenShowsWifiTabWithConnectionCardAndFunctions() {
        connectTo("HomeNet");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // The Wi-Fi tab is found by the text of its label, not by its position; the loop stops at
        // the first match, and if none matches, wifiTab stays null and the click below throws,
        // failing the test.
        ViewGroup bar = activity.findViewById(cn.bweandroidhvc.ldctspower.R.id.main_tab_bar);
        View wifiTab = null;
        for (int i = 0; i < bar.getChildCount() && wifiTab == null; i++) {
            TextView label = bar.getChildAt(i).findViewById(cn.bweandroidhvc.ldctspower.R.id.main_tab_label);
            // contentEquals compares against the label's CharSequence without turning it into a
            // String first.
            if ("wifi".contentEquals(label.getText())) wifiTab = bar.getChildAt(i);
        }
        wifiTab.performClick();
        ShadowLooper.idleMainLooper();
        // The first Wi-Fi tab is WifiTab (type 101), whose page is the home with the red-envelope header.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("main_tab_101");
        // Added and not hidden means the tab click brought this page to the front.
        assertTrue(home.isAdded() && !home.isHidden());

        View root = home.requireView();
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two steps getChildAt(0) below would return null; 1080x1920 is an exact phone-sized
        // box.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView cards = root.findViewById(R.id.home_recycler);
        // The first card shows the SSID passed to connectTo, without the quotes the system adds.
        assertEquals("HomeNet", ((TextView) cards.getChildAt(0).findViewById(R.id.menu_label_tv)).getText().toString());
        RecyclerView biz = root.findViewById(R.id.biz_recycler);
        // The function list begins with a title row at position 0, so the first function, the
        // Wi-Fi list, is the second child.
        assertEquals("推荐功能", ((TextView) biz.getChildAt(0).findViewById(R.id.menu_title_tv)).getText().toString());
        assertEquals("WiFi列表", ((TextView) biz.getChildAt(1).findViewById(R.id.item_name_tv)).getText().toString());
        // This count is read from the adapter, so it does not depend on layout.
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.jump_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void connectionLabelFollowsWifiState() {
        wifi.setWifiEnabled(false);
        // With Wi-Fi off, the label is "WiFi未开启", whatever network is active.
        assertEquals("WiFi未开启", HomeViewModel.connectionLabel(wifi, connectivity));
        wifi.setWifiEnabled(true);
        // Wi-Fi is on but the active network is mobile, which counts as not connected to Wi-Fi.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("WiFi未连接", HomeViewModel.connectionLabel(wifi, connectivity));
        connectTo(null); // name hidden: the system reports <unknown ssid>
        // The connected label does not need the network's name.
        assertEquals("WiFi已连接", HomeViewModel.connectionLabel(wifi, connectivity));
    }

    @Test
    public void redEnvelopeHomeShowsGoldHeaderAndStatusWhoseSmartButtonOpensTheList() {
        connectTo("HomeNet");
        // Routes are registered first so the container can resolve the fragment path in its extra.
        app.sdk.prepare.RouteTable.registerAll(RuntimeEnvironment.getApplication());
        android.content.Intent intent = new android.content.Intent(context, app.sdk.prepare.ContainerActivity.class)
                .putExtra(app.sdk.prepare.ContainerActivity.FRAGMENT_PATH, "/v_wi/fragment/home_red_envelope");
        app.sdk.prepare.ContainerActivity activity = Robolectric.buildActivity(app.sdk.prepare.ContainerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        // The routed page is the first fragment of the container, and its header is the page's
        // first child fragment.
        RedEnvelopeHomeFragment home = (RedEnvelopeHomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RedEnvelopeHomeFragment.HeaderFragment header = (RedEnvelopeHomeFragment.HeaderFragment) home.getChildFragmentManager().getFragments().get(0);
        assertTrue(header.goldBinding instanceof app.wifi.databinding.WifiGoldBindingImpl);
        assertTrue(header.requireView().findViewById(cn.bweandroidhvc.ldctspower.R.id.lottery_view) != null);
        assertEquals("HomeNet", header.statusBinding.nameView.getText().toString());
        // The smart button starts another container activity for the Wi-Fi list path;
        // getNextStartedActivity reads the intent that Robolectric recorded, without launching
        // anything.
        header.statusBinding.smartButton.performClick();
        assertEquals("/wi/fragment/wifi_list", shadowOf(activity).getNextStartedActivity().getStringExtra(app.sdk.prepare.ContainerActivity.FRAGMENT_PATH));
    }
}
