/*
 * Repeats view ids of the connect screens' layouts under their own names, each equal to the R.id
 * of the same name, so bindings and code refer to the same views.
 */
package app.wifi.ui.connect;

import cn.bweandroidhvc.ldctspower.R;

/**
 * View ids of the Wi-Fi connect layouts, as their bindings look them up.
 */
public final class Ids {
    /**
     * Views of the network row.
     */
    public static final int item_wifi_info_iv = R.id.item_wifi_info_iv;
    public static final int item_wifi_info_more_iv = R.id.item_wifi_info_more_iv;
    /**
     * Views of the password dialog: dividers, the password field, the show toggle, the tip, and
     * cancel and confirm.
     */
    public static final int input_password_divider_1 = R.id.input_password_divider_1;
    public static final int input_password_divider_2 = R.id.input_password_divider_2;
    public static final int input_password_name_et = R.id.input_password_name_et;
    public static final int input_password_show_iv = R.id.input_password_show_iv;
    public static final int input_password_tip_tv = R.id.input_password_tip_tv;
    public static final int input_password_cancel_tv = R.id.input_password_cancel_tv;
    public static final int input_password_confirm_tv = R.id.input_password_confirm_tv;
    /**
     * Views of the connecting dialog.
     */
    public static final int connecting_lottie = R.id.connecting_lottie;
    public static final int connecting_progress = R.id.connecting_progress;
    public static final int connecting_recycler = R.id.connecting_recycler;
    /**
     * Views of a list section: its title, its more icon and its content frame.
     */
    public static final int item_list_title_tv = R.id.item_list_title_tv;
    public static final int item_list_more_iv = R.id.item_list_more_iv;
    public static final int item_list_content_fl = R.id.item_list_content_fl;
    /**
     * Views of the common dialog: its title and content text.
     */
    public static final int common_title_tv = R.id.common_title_tv;
    public static final int common_content_tv = R.id.common_content_tv;
}
