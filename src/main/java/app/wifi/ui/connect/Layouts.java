/*
 * Repeats the connect screens' layout resource ids under their own names: a network row, the
 * password and connecting dialogs, a button include and a common dialog.
 */
package app.wifi.ui.connect;

import cn.bweandroidhvc.ldctspower.R;

/**
 * Layouts of the Wi-Fi connect screens.
 */
public final class Layouts {
    public static final int wifi_item_wifi_info = R.layout.wifi_item_wifi_info;
    public static final int wifi_dialog_input_password = R.layout.wifi_dialog_input_password;
    public static final int wifi_dialog_connecting = R.layout.wifi_dialog_connecting;
    public static final int wifi_include_btn = R.layout.wifi_include_btn;
    public static final int wifi_dialog_common = R.layout.wifi_dialog_common;
}
