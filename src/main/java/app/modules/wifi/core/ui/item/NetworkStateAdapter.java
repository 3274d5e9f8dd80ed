/*
 * Turns a WifiStateType into the single text row the Wi-Fi list shows when it has no networks.
 * Each row hands its state to the shared item click listener, which decides what a tap does.
 * stateText is public and static, so the same text can be shown outside the list.
 */
package app.modules.wifi.core.ui.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.list.WarningListAdapter;
import app.core.common.net.wifi.WifiStateType;
import app.modules.wifi.core.R;
import app.wifi.item.adapter.WifiStatusMap;

/**
 * The state row the Wi-Fi list shows instead of networks: what is wrong and, where a tap helps,
 * what the tap does.
 */
public class NetworkStateAdapter extends WarningListAdapter.ItemAdapter<WifiStateType, NetworkStateAdapter.Holder> {

    @Override
    public Holder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.wifi_item_network_state, parent, false));
    }

    @Override
    public void bindItem(Holder holder, int position, WifiStateType item) {
        holder.textView.setText(stateText(item));
        // The state itself goes to the listener, so one listener can react to any state the row
        // shows.
        holder.itemView.setOnClickListener(v -> {
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(v, position, item);
            }
        });
    }

    public static String stateText(WifiStateType state) {
        // The case numbers come from WifiStatusMap's table, indexed by the constant's ordinal; any
        // ordinal the table maps to a number other than 1 to 7 gets the default text, and a null
        // state throws here.
        switch (WifiStatusMap.$SwitchMap$app$core$common$net$wifi$WifiStateType[state.ordinal()]) {
            case 1:
                return "附近没有可用的WiFi";
            case 2:
                return "WiFi已开启，正在扫描";
            case 3:
                return "WiFi正在开启";
            case 4:
                return "WiFi已关闭，点击开启";
            case 5:
                return "WiFi正在关闭";
            case 6:
                return "定位服务未开启，点击开启";
            case 7:
                return "扫描WiFi需要定位权限，点击授权";
            default:
                return "WiFi状态未知，点击查看";
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public Holder(android.view.View itemView) {
            super(itemView);
            // The text view is looked up once per holder, not at every bind.
            textView = itemView.findViewById(R.id.network_state_tv);
        }
    }
}
