package app.framework.ui.common.util.screen

import app.context.AppContext

/**
 * The screen's size in pixels.
 */
class ScreenSize {
    companion object {
        fun getScreenWidth(): Int = AppContext.getAppContext().resources.displayMetrics.widthPixels
    }
}
