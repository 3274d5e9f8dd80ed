package com.lib.app.ui.base.page

import android.content.res.Resources

/** The device screen's size, in pixels. */
object ScreenUtils {
    val screen = Screen()

    class Screen {
        fun width(): Int = Resources.getSystem().displayMetrics.widthPixels
    }
}
