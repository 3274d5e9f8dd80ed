package app.core.modules.wallpaper;

import cn.bweandroidhvc.ldctspower.R;

/** The wallpaper module's layout ids, as WallpaperInfoPopupWindow names them. */
public final class DislikeState {
    public static final int wallpaper_popup_window_img_info = R.layout.wallpaper_popup_window_img_info;

    private DislikeState() {
    }
}
