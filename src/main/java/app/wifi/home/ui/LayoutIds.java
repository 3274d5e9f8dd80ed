/*
 * Repeats the home module's layout resource ids under their own names, so code keyed by these
 * constants and code inflating through R.layout refer to the same layouts. Each value equals the
 * R.layout id of the same name.
 */
package app.wifi.home.ui;

import cn.bweandroidhvc.ldctspower.R;

/**
 * Layouts of the Wi-Fi home module, as its binder mapper knows them.
 */
public final class LayoutIds {
    public static final int wifi_fragment_home = R.layout.wifi_fragment_home;
    public static final int wifi_fragment_wifi_header = R.layout.wifi_fragment_wifi_header;
    public static final int wifi_include_red_envelope_header = R.layout.wifi_include_red_envelope_header;
    public static final int wifi_item_menu_home = R.layout.wifi_item_menu_home;
    public static final int wifi_item_menu_home_plus = R.layout.wifi_item_menu_home_plus;
    public static final int wifi_item_menu_recommend = R.layout.wifi_item_menu_recommend;
    public static final int wifi_item_menu_title = R.layout.wifi_item_menu_title;
    public static final int wifi_toolbar_header = R.layout.wifi_toolbar_header;
}
