package app.wifi.ui.connect;

import cn.bweandroidhvc.ldctspower.R;

/**
 * Layouts of the Wi-Fi connect screens.
 */
public final class Layouts {
    public static final int wifi_item_wifi_info = R.layout.wifi_item_wifi_info;
    public static final int wifi_dialog_input_password = R.layout.wifi_dialog_input_password;
}
