package app.core.common.net.wifi;

/**
 * Why the Wi-Fi list shows a state row instead of networks.
 */
public enum WifiStateType {
    TYPE_SCAN_EMPTY,
    TYPE_WIFI_ENABLED,
    TYPE_WIFI_ENABLING,
    TYPE_WIFI_DISABLED,
    TYPE_WIFI_DISABLING,
    TYPE_WIFI_UNKNOWN,
    TYPE_LOCATION_DISABLE,
    TYPE_LOCATION_PERMISSION
}
