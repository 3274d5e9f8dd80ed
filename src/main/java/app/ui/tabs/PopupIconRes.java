/*
 * Names the popup scenes' white and focus icon resources per scene, for code that picks an icon by
 * scene and by state. All four scenes point at the same two drawables, so an icon differs only
 * between its "_w" and "_f" forms, never between scenes.
 */
package app.ui.tabs;

import cn.bweandroidhvc.ldctspower.R;

/**
 * The popup scenes' icons: white ("_w") while a scene runs, focus ("_f") once it is done.
 */
public final class PopupIconRes {
    public static final int news_icon_scenes_caton_w = R.drawable.popup_icon_scenes_w;
    public static final int news_icon_scenes_caton_f = R.drawable.popup_icon_scenes_f;
    public static final int news_icon_scenes_phone_speed_w = R.drawable.popup_icon_scenes_w;
    public static final int news_icon_scenes_phone_speed_f = R.drawable.popup_icon_scenes_f;
    public static final int news_icon_scenes_ram_w = R.drawable.popup_icon_scenes_w;
    public static final int news_icon_scenes_ram_f = R.drawable.popup_icon_scenes_f;
    public static final int news_icon_scenes_recharge_w = R.drawable.popup_icon_scenes_w;
    public static final int news_icon_scenes_recharge_f = R.drawable.popup_icon_scenes_f;

    private PopupIconRes() {
    }
}
