package app.wifi.ui.connect;

import cn.bweandroidhvc.ldctspower.R;

/**
 * View ids of the Wi-Fi connect layouts, as their bindings look them up.
 */
public final class Ids {
    public static final int item_wifi_info_iv = R.id.item_wifi_info_iv;
    public static final int item_wifi_info_more_iv = R.id.item_wifi_info_more_iv;
    public static final int input_password_divider_1 = R.id.input_password_divider_1;
    public static final int input_password_divider_2 = R.id.input_password_divider_2;
    public static final int input_password_name_et = R.id.input_password_name_et;
    public static final int input_password_show_iv = R.id.input_password_show_iv;
    public static final int input_password_tip_tv = R.id.input_password_tip_tv;
    public static final int input_password_cancel_tv = R.id.input_password_cancel_tv;
    public static final int input_password_confirm_tv = R.id.input_password_confirm_tv;
}
