/*
 * Reads each size afresh from the system Resources' display metrics on every call; nothing is
 * cached, and INSTANCE holds no state.
 */
package app.tools.base.ui.widget.screen;

import android.content.res.Resources;

/** The device screen's size, in pixels. */
public final class ScreenUtils {
    public static final ScreenUtils INSTANCE = new ScreenUtils();

    public int getWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
