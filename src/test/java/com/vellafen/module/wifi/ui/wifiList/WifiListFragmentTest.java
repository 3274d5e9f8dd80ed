/*
 * Tests the Wi-Fi list page at "/wi/fragment/wifi_list" and its dialogs against the shadowed
 * WifiManager. setUp registers routes, switches Wi-Fi on and fakes three scans: open Cafe at -80
 * dBm, then Office at -50 and Home at -90, both WPA2. Home is the connected network. openList
 * launches the container, runs delayed main-looper work and lays out the window so rows have view
 * holders. Tests tap rows and dialogs found by tag, send network broadcasts, then read configured
 * networks, the last enabled network and the connecting steps. ViewModels are checked too.
 */
package com.vellafen.module.wifi.ui.wifiList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.core.common.net.wifi.WifiStateType;
import app.modules.wifi.core.R;
import app.modules.wifi.core.ui.model.AdViewModel;
import app.sdk.prepare.ContainerActivity;
import app.sdk.prepare.RouteTable;
import wifi.data.WifiRepository;

@RunWith(RobolectricTestRunner.class)
public class WifiListFragmentTest {
    /**
     * Fields are set up again for each test instance; the WifiManager comes from the application
     * context, which the shadow state below is attached to.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    @Before
    public void setUp() {
        RouteTable.registerAll(app);
        wifi.setWifiEnabled(true);
        // The capability strings tell open from secured: "[ESS]" alone is open, a WPA2-PSK entry
        // is secured.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Cafe", "00:11:22:33:44:01", "[ESS]", -80, 2412),
                ShadowScanResult.newInstance("Office", "00:11:22:33:44:02", "[WPA2-PSK-CCMP][ESS]", -50, 2437),
                ShadowScanResult.newInstance("Home", "00:11:22:33:44:03", "[WPA2-PSK-CCMP][ESS]", -90, 2462)));
        // The connection info's SSID and BSSID match Home's scan result, so Home is the connected
        // row.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID("00:11:22:33:44:03");
        shadowOf(wifi).setConnectionInfo(info);
    }

    /**
     * The one-element array passes the activity back to the caller alongside the returned list.
     */
    private RecyclerView openList(ContainerActivity[] activityOut) {
        Intent intent = new Intent(app, ContainerActivity.class).putExtra("fragment:path", "/wi/fragment/wifi_list");
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        activityOut[0] = activity;
        // Three rounds of idling, each followed by a 600 ms clock advance, run main-looper work
        // posted with delays up to that length before the list is read.
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        RecyclerView list = activity.findViewById(R.id.wifi_list_recycler);
        View root = activity.getWindow().getDecorView();
        // Measuring the whole decor view at a fixed size lays out the RecyclerView, so
        // findViewHolderForAdapterPosition returns holders for every row.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list;
    }

    private String ssidAt(RecyclerView list, int i) {
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, so a
        // missing row fails here with a ClassCastException-free NullPointerException.
        return ((app.modules.wifi.core.ui.item.DislikeState.Holder) list.findViewHolderForAdapterPosition(i)).binding.ssidText.getText().toString();
    }

    @Test
    public void listShowsScannedNetworksWithTheConnectedOneFirst() {
        RecyclerView list = openList(new ContainerActivity[1]);
        // Three rows, one per scanned network; the enabled Wi-Fi state adds no row.
        assertEquals(3, list.getAdapter().getItemCount());
        // Connected first, though its signal is the weakest; then by signal.
        assertEquals("Home", ssidAt(list, 0));
        assertEquals("Office", ssidAt(list, 1));
        assertEquals("Cafe", ssidAt(list, 2));
        TextView status = ((app.modules.wifi.core.ui.item.DislikeState.Holder) list.findViewHolderForAdapterPosition(0)).binding.statusText;
        assertEquals("已连接", status.getText().toString());
    }

    @Test
    public void tappingASecuredNetworkAsksForItsPasswordAndConnectsThroughWifiManager() {
        ContainerActivity[] activity = new ContainerActivity[1];
        RecyclerView list = openList(activity);
        // Position 1 is Office, a WPA2 network, so the tap opens the password dialog instead of
        // connecting.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();

        DialogFragment dialog = (DialogFragment) activity[0].getSupportFragmentManager().findFragmentByTag("InputPasswordDialog");
        View view = dialog.requireView();
        assertEquals("连接Office", descriptionOf(dialog));
        ((EditText) view.findViewById(cn.bweandroidhvc.ldctspower.R.id.input_password_name_et)).setText("secret123");
        view.findViewById(cn.bweandroidhvc.ldctspower.R.id.input_password_confirm_tv).performClick();
        ShadowLooper.idleMainLooper();

        // The confirm adds one WifiConfiguration; SSID and preSharedKey carry WifiManager's double
        // quotes around the plain strings.
        List<WifiConfiguration> configured = wifi.getConfiguredNetworks();
        assertEquals(1, configured.size());
        assertEquals("\"Office\"", configured.get(0).SSID);
        assertEquals("\"secret123\"", configured.get(0).preSharedKey);
        // The network enabled last is the one just configured, and the boolean passed with it is
        // true.
        assertEquals(configured.get(0).networkId, (int) shadowOf(wifi).getLastEnabledNetwork().first);
        assertTrue(shadowOf(wifi).getLastEnabledNetwork().second);
    }

    private static DialogFragment dialog(ContainerActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * enterPassword repeats the Office tap, fills the password and confirms, returning the
     * still-open password dialog.
     */
    private DialogFragment enterPassword(ContainerActivity activity, RecyclerView list, String password) {
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = dialog(activity, "InputPasswordDialog");
        ((EditText) dialog.requireView().findViewById(cn.bweandroidhvc.ldctspower.R.id.input_password_name_et)).setText(password);
        dialog.requireView().findViewById(cn.bweandroidhvc.ldctspower.R.id.input_password_confirm_tv).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private static List<String> steps(ContainerActivity activity) {
        // steps reads the titles from the ConnectingDialog's steps LiveData; it fails if that
        // dialog was never shown.
        app.wifi.ui.connect.dialog.ConnectingDialog dialog = (app.wifi.ui.connect.dialog.ConnectingDialog) dialog(activity, "ConnectingDialog");
        List<String> titles = new java.util.ArrayList<>();
        for (app.core.wifi.connect.model.ConnectingItem item : dialog.viewModel.getSteps().getValue()) titles.add(item.getTitle());
        return titles;
    }

    private void broadcast(Intent intent) {
        // The looper is idled after sending so registered receivers have handled the intent before
        // the caller asserts.
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void openNetworkConnectsAtOnceAndTheConnectedOneGoesFirst() {
        ContainerActivity[] activity = new ContainerActivity[1];
        RecyclerView list = openList(activity);
        // Position 2 is the open Cafe network: no password dialog, and connecting starts at once
        // with a configured network.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(null, dialog(activity[0], "InputPasswordDialog"));
        assertEquals("正在连接 Cafe", ((app.wifi.ui.connect.dialog.ConnectingDialog) dialog(activity[0], "ConnectingDialog")).binding.titleText.getText().toString());
        assertEquals("\"Cafe\"", wifi.getConfiguredNetworks().get(0).SSID);

        // The connection info moves to Cafe before the CONNECTED broadcast, so the receiver finds
        // the target network connected.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Cafe");
        shadowOf(info).setBSSID("00:11:22:33:44:01");
        shadowOf(wifi).setConnectionInfo(info);
        broadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        1, 0, true, android.net.NetworkInfo.State.CONNECTED)));
        assertEquals(Arrays.asList("正在连接 Cafe", "已连接"), steps(activity[0]));
        // Advancing the clock 600 ms lets the list refresh, which moves Cafe to the top ahead of
        // the others.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("Cafe", ssidAt(list, 0));
    }

    private static TextView statusAt(RecyclerView list, int i) {
        return ((app.modules.wifi.core.ui.item.DislikeState.Holder) list.findViewHolderForAdapterPosition(i)).binding.statusText;
    }

    @Test
    public void openNetworkSaysItCanConnectDirectlyAndASecuredOneSaysNothing() {
        RecyclerView list = openList(new ContainerActivity[1]);
        // Row 0 is Home, connected; row 1 is Office, secured and not connected, with no status;
        // row 2 is open Cafe.
        assertEquals(View.VISIBLE, statusAt(list, 0).getVisibility());
        assertEquals(View.GONE, statusAt(list, 1).getVisibility());
        assertEquals(View.VISIBLE, statusAt(list, 2).getVisibility());
        assertEquals("可直接连接", statusAt(list, 2).getText().toString());
    }

    @Test
    public void tappingTheEyeTwiceHidesThePasswordAgain() {
        ContainerActivity[] activity = new ContainerActivity[1];
        RecyclerView list = openList(activity);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        app.wifi.ui.connect.dialog.InputPasswordDialog dialog =
                (app.wifi.ui.connect.dialog.InputPasswordDialog) dialog(activity[0], "InputPasswordDialog");
        dialog.binding.showPasswordView.performClick();
        // Masking with TYPE_MASK_VARIATION compares only the variation bits, leaving out the text
        // class bits set along with them.
        assertEquals(android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                dialog.binding.passwordEditText.getInputType() & android.text.InputType.TYPE_MASK_VARIATION);
        dialog.binding.showPasswordView.performClick();
        assertEquals(android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD,
                dialog.binding.passwordEditText.getInputType() & android.text.InputType.TYPE_MASK_VARIATION);
    }

    @Test
    public void stickyBroadcastOfTheNetworkAlreadyConnectedIsNotTakenAsSuccess() {
        // A sticky broadcast sent before the page opens is delivered to a matching receiver as
        // soon as it registers; the steps must stay at the first one.
        app.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        1, 0, true, android.net.NetworkInfo.State.CONNECTED)));
        ContainerActivity[] activity = new ContainerActivity[1];
        RecyclerView list = openList(activity);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("正在连接 Cafe"), steps(activity[0]));
    }

    @Test
    public void emptyOrShortPasswordShowsTheTipAndDoesNotConnect() {
        ContainerActivity[] activity = new ContainerActivity[1];
        RecyclerView list = openList(activity);
        // An empty password gives one tip and four characters another; neither configures a
        // network or opens the connecting dialog.
        DialogFragment dialog = enterPassword(activity[0], list, "");
        TextView tip = dialog.requireView().findViewById(cn.bweandroidhvc.ldctspower.R.id.input_password_tip_tv);
        assertEquals("请输入密码", tip.getText().toString());
        ((EditText) dialog.requireView().findViewById(cn.bweandroidhvc.ldctspower.R.id.input_password_name_et)).setText("1234");
        dialog.requireView().findViewById(cn.bweandroidhvc.ldctspower.R.id.input_password_confirm_tv).performClick();
        assertEquals("密码至少8位", tip.getText().toString());
        assertTrue(wifi.getConfiguredNetworks().isEmpty());
        assertEquals(null, dialog(activity[0], "ConnectingDialog"));
    }

    @Test
    public void wrongPasswordEndsTheConnectingStepsAsFailed() {
        ContainerActivity[] activity = new ContainerActivity[1];
        RecyclerView list = openList(activity);
        enterPassword(activity[0], list, "wrongpass");
        // A supplicant change carrying ERROR_AUTHENTICATING must end the steps with a failure step
        // and hide the progress bar.
        broadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        assertEquals(Arrays.asList("正在连接 Office", "连接失败"), steps(activity[0]));
        app.wifi.ui.connect.dialog.ConnectingDialog dialog = (app.wifi.ui.connect.dialog.ConnectingDialog) dialog(activity[0], "ConnectingDialog");
        assertEquals(View.GONE, dialog.binding.progressBar.getVisibility());
    }

    @Test
    public void disabledWifiIsSwitchedOnFromItsStateRow() {
        // With Wi-Fi off and no scans, row 0 is the state row; its tap must switch Wi-Fi on,
        // polled for up to 20 rounds of 50 ms.
        wifi.setWifiEnabled(false);
        shadowOf(wifi).setScanResults(Arrays.asList());
        RecyclerView list = openList(new ContainerActivity[1]);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        for (int i = 0; i < 20 && !wifi.isWifiEnabled(); i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue(wifi.isWifiEnabled());
    }

    /**
     * openMenu taps row 0's more icon and returns the dialog tagged WifiMenuDialogFragment.
     */
    private app.modules.wifi.core.ui.dialog.WifiMenuDialog openMenu(ContainerActivity activity, RecyclerView list) {
        ((app.modules.wifi.core.ui.item.DislikeState.Holder) list.findViewHolderForAdapterPosition(0)).binding.moreIcon.performClick();
        ShadowLooper.idleMainLooper();
        return (app.modules.wifi.core.ui.dialog.WifiMenuDialog) dialog(activity, "WifiMenuDialogFragment");
    }

    private static String row(app.modules.wifi.core.ui.dialog.WifiMenuDialog menu, int i) {
        // Each menu row is formatted as title=value from the adapter's data list.
        app.core.wifi.connect.model.DetailItem item = menu.getAdapter().dataSource.list.get(i);
        return item.getTitle() + "=" + item.getValue();
    }

    @Test
    public void connectedRowMenuShowsDetailsAndConfirmsDisconnectInTheBottomDialog() {
        ContainerActivity[] activity = new ContainerActivity[1];
        RecyclerView list = openList(activity);
        app.modules.wifi.core.ui.dialog.WifiMenuDialog menu = openMenu(activity[0], list);
        // For Home, row 1 gives its security and row 2 shows the connected BSSID as MAC.
        assertEquals("安全性=加密", row(menu, 1));
        assertEquals("MAC=00:11:22:33:44:03", row(menu, 2));

        ((androidx.appcompat.app.AlertDialog) menu.getDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The menu's negative button opens a confirm dialog titled with the SSID; its positive
        // button closes it and leaves the network state in NetworkData's instance at DISCONNECTED.
        app.wifi.dialog.WifiDialogFragment confirm = (app.wifi.dialog.WifiDialogFragment) dialog(activity[0], "WifiDialogFragment");
        assertEquals("Home", confirm.mBinding.commonTitleTv.getText().toString());
        assertEquals("取消", confirm.mBinding.commonBtnInclude.negativeBtn.getText().toString());
        confirm.mBinding.commonBtnInclude.positiveBtn.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, dialog(activity[0], "WifiDialogFragment"));
        assertEquals(oOooo0.ooooOo0O.oOooo0.network.NetworkState.DISCONNECTED,
                oOooo0.ooooOo0O.oOooo0.network.NetworkData.Companion.getInstance().get_networkState().getValue().getNetworkState());
    }

    @Test
    public void securityScanFlagsAnOpenConnectedNetworkByItsEncryptionCheck() throws InterruptedException {
        // The connection info is switched to Cafe, the open network, before the list opens, so row
        // 0 and its menu are Cafe's.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Cafe");
        shadowOf(info).setBSSID("00:11:22:33:44:01");
        shadowOf(wifi).setConnectionInfo(info);
        ContainerActivity[] activity = new ContainerActivity[1];
        RecyclerView list = openList(activity);
        app.modules.wifi.core.ui.dialog.WifiMenuDialog menu = openMenu(activity[0], list);
        // The menu's rows fill in as its checks finish; up to 60 waits of 50 ms until it holds 10
        // rows.
        for (int i = 0; i < 60 && menu.getAdapter().getItemCount() < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(10, menu.getAdapter().getItemCount());
        // For an open network, row 1 reports open, the encryption row 6 reports a risk, and row 4
        // reports safe.
        assertEquals("安全性=开放", row(menu, 1));
        assertEquals("加密=风险", row(menu, 6));
        assertEquals("SSL攻击=安全", row(menu, 4));
    }

    private static String descriptionOf(DialogFragment dialog) {
        return ((app.wifi.ui.connect.dialog.InputPasswordDialog) dialog).binding.descriptionText.getText().toString();
    }

    @Test
    public void emptyListSaysWhyNoNetworkIsShown() {
        // AdViewModel is built straight on a WifiRepository, with no page. Wi-Fi off with null
        // lists leaves only the disabled state type. Wi-Fi on with an empty second list gives only
        // the location permission type.
        AdViewModel viewModel = new AdViewModel(new WifiRepository());
        wifi.setWifiEnabled(false);
        viewModel.updateWifiInfoList(null, null);
        assertEquals(Arrays.asList(WifiStateType.TYPE_WIFI_DISABLED), viewModel.getWifiList().getValue());
        wifi.setWifiEnabled(true);
        viewModel.updateWifiInfoList(null, Arrays.asList());
        assertEquals(Arrays.asList(WifiStateType.TYPE_LOCATION_PERMISSION), viewModel.getWifiList().getValue());
    }
}
