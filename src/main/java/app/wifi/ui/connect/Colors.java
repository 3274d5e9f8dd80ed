/*
 * Repeats two colour resource ids of the Wi-Fi list rows under their own names.
 */
package app.wifi.ui.connect;

import cn.bweandroidhvc.ldctspower.R;

/**
 * Colours of the Wi-Fi list rows.
 */
public final class Colors {
    public static final int WifiColorInfoConnectedText = R.color.WifiColorInfoConnectedText;
    public static final int WifiColorInfoDirectConnectText = R.color.WifiColorInfoDirectConnectText;
}
