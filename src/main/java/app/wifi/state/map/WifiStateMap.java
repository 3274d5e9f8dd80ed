/*
 * Holds a lookup table, filled once when the class loads, that turns four WifiStateType constants
 * into case numbers 1 to 4 for a switch.
 */
package app.wifi.state.map;

import app.core.common.net.wifi.WifiStateType;

// Maps WifiStateType ordinals to switch case indices
public final class WifiStateMap {
    /**
     * Every constant not set below, such as TYPE_SCAN_EMPTY, keeps the default 0.
     */
    public static final int[] $SwitchMap$app$core$common$net$wifi$WifiStateType = new int[WifiStateType.values().length];

    static {
        $SwitchMap$app$core$common$net$wifi$WifiStateType[WifiStateType.TYPE_LOCATION_PERMISSION.ordinal()] = 1;
        $SwitchMap$app$core$common$net$wifi$WifiStateType[WifiStateType.TYPE_LOCATION_DISABLE.ordinal()] = 2;
        $SwitchMap$app$core$common$net$wifi$WifiStateType[WifiStateType.TYPE_WIFI_DISABLED.ordinal()] = 3;
        $SwitchMap$app$core$common$net$wifi$WifiStateType[WifiStateType.TYPE_WIFI_UNKNOWN.ordinal()] = 4;
    }
}
