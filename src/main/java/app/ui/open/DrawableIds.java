package app.ui.open;

import cn.bweandroidhvc.ldctspower.R;

/**
 * Drawable ids of the open-module layouts, as the bindings of app.ui.binding use them.
 */
public final class DrawableIds {
    public static final int open_icon_landing_turbo = R.drawable.open_icon_landing_turbo;

    private DrawableIds() {
    }
}
