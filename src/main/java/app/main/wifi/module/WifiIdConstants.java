package app.main.wifi.module;

/**
 * Binding field ids of the Wi-Fi module's layouts.
 */
public final class WifiIdConstants {
    public static final int _all = 0;
    public static final int header = 1;
}
