// Stand-in for Pangle's constants (com.bytedance.sdk.openadsdk.TTAdConstant, not served): the ones the app names.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int TITLE_BAR_THEME_DARK = 1;
    int NETWORK_STATE_WIFI = 4;
    int NETWORK_STATE_3G = 3;
    int HORIZONTAL = 2;
    int VERTICAL = 1;
}
