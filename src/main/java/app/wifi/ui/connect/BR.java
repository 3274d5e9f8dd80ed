package app.wifi.ui.connect;

/**
 * Binding variable ids of the Wi-Fi connect layouts.
 */
public final class BR {
    public static final int __all = 0;
    public static final int wifiInfo = 1;
    public static final int inputPasswordViewModel = 2;
    public static final int connectingViewModel = 3;
}
