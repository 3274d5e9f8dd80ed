/*
 * Re-exports view ids from the app's R.id as constants of this class, so Wi-Fi module code can
 * name them here. Each value is exactly the matching R.id value.
 */
package app.main.wifi.module;

import cn.bweandroidhvc.ldctspower.R;

/**
 * View ids of the Wi-Fi home module's layouts, as its bindings look them up.
 */
public final class WifiViewIds {
    public static final int wifi_title = R.id.wifi_title;
    public static final int wifi_name_tv = R.id.wifi_name_tv;
    public static final int content_Network_DescTv = R.id.content_Network_DescTv;
    public static final int smart_btn = R.id.smart_btn;
    public static final int item_iv = R.id.item_iv;
    public static final int item_name_tv = R.id.item_name_tv;
    public static final int menu_tip_tv = R.id.menu_tip_tv;
    public static final int gold_1_view = R.id.gold_1_view;
    public static final int gold_2_view = R.id.gold_2_view;
    public static final int gold_3_view = R.id.gold_3_view;
    public static final int lottery_view = R.id.lottery_view;
}
