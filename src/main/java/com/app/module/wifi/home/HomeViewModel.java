package com.app.module.wifi.home;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.app.feature.main.state.DislikeState;
import com.app.model.item.BizItem;
import com.app.model.item.WifiCardViewModel;
import com.app.module.wifi.R;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the Wi-Fi home page: the Wi-Fi card with the current connection, the recommended
 * functions and the jump banner. Rebuilt whenever the default network changes.
 */
public class HomeViewModel extends ViewModel {
    public static final String WIFI_LIST_ROUTE = "/wi/fragment/wifi_list";

    public final WifiManager wifiManager;
    public final ConnectivityManager connectivityManager;
    public final MutableLiveData<DislikeState> state = new MutableLiveData<>();

    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            refresh();
        }

        @Override
        public void onLost(Network network) {
            refresh();
        }
    };

    public HomeViewModel(Context context) {
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        state.setValue(buildState());
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    public final LiveData<DislikeState> getState() {
        return state;
    }

    public final void refresh() {
        state.postValue(buildState());
    }

    /**
     * After a tapped item has run its action, the page is rebuilt so that it shows the connection
     * the user comes back with, and the tapped row is redrawn.
     */
    public final void handleItemClick(MultiTypeAdapter adapter, int position, Object item) {
        refresh();
        adapter.notifyItemChanged(position);
    }

    public final DislikeState buildState() {
        List<WifiCardViewModel> cards = new ArrayList<>();
        cards.add(new WifiCardViewModel(R.drawable.wifi_ic_card, connectionLabel(wifiManager, connectivityManager), WIFI_LIST_ROUTE));
        List<BizItem> bizItems = new ArrayList<>();
        bizItems.add(new BizItem(R.drawable.wifi_ic_biz, "WiFi列表", WIFI_LIST_ROUTE));
        bizItems.add(new BizItem(R.drawable.wifi_ic_biz, "魔法相机", "/magic/camera/home"));
        bizItems.add(new BizItem(R.drawable.wifi_ic_biz, "万年历", "/calendar/home/fragment"));
        return new DislikeState(cards, bizItems, R.drawable.wifi_jump_banner);
    }

    /**
     * The card's label: "WiFi未开启" while Wi-Fi is off, "WiFi未连接" while the active network is
     * not a connected Wi-Fi, else the network's name without its quotes ("WiFi已连接" when the
     * system hides the name).
     */
    public static String connectionLabel(WifiManager wifi, ConnectivityManager connectivity) {
        if (!wifi.isWifiEnabled()) {
            return "WiFi未开启";
        }
        NetworkInfo active = connectivity.getActiveNetworkInfo();
        if (active == null || !active.isConnected() || active.getType() != ConnectivityManager.TYPE_WIFI) {
            return "WiFi未连接";
        }
        String ssid = wifi.getConnectionInfo().getSSID();
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "WiFi已连接";
        }
        return ssid.replace("\"", "");
    }

    @Override
    protected void onCleared() {
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
