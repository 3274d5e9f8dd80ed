/*
 * Holds a lookup table, filled once when the class loads, that turns a WifiStateType constant into
 * a case number from 1 to 7 for a switch.
 */
package app.wifi.item.adapter;

import app.core.common.net.wifi.WifiStateType;

// Maps WifiStateType ordinals to switch case indices
public final class WifiStatusMap {
    /**
     * Indexed by ordinal; any constant not listed below, such as TYPE_WIFI_UNKNOWN, keeps the
     * default 0 and so matches no numbered case.
     */
    public static final int[] $SwitchMap$app$core$common$net$wifi$WifiStateType = new int[WifiStateType.values().length];

    static {
        $SwitchMap$app$core$common$net$wifi$WifiStateType[WifiStateType.TYPE_SCAN_EMPTY.ordinal()] = 1;
        $SwitchMap$app$core$common$net$wifi$WifiStateType[WifiStateType.TYPE_WIFI_ENABLED.ordinal()] = 2;
        $SwitchMap$app$core$common$net$wifi$WifiStateType[WifiStateType.TYPE_WIFI_ENABLING.ordinal()] = 3;
        $SwitchMap$app$core$common$net$wifi$WifiStateType[WifiStateType.TYPE_WIFI_DISABLED.ordinal()] = 4;
        $SwitchMap$app$core$common$net$wifi$WifiStateType[WifiStateType.TYPE_WIFI_DISABLING.ordinal()] = 5;
        $SwitchMap$app$core$common$net$wifi$WifiStateType[WifiStateType.TYPE_LOCATION_DISABLE.ordinal()] = 6;
        $SwitchMap$app$core$common$net$wifi$WifiStateType[WifiStateType.TYPE_LOCATION_PERMISSION.ordinal()] = 7;
    }
}
