package com.base.lib.common.util.ui

import ui.common.DimensionKt

/** Screen measures the page layouts share: the horizontal padding of an inner block. */
object ScreenInfo {
    val padding: Int
        get() = DimensionKt.dpToPx(16)
}
