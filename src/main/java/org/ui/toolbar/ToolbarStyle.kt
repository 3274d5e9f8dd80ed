package org.ui.toolbar

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

/** Styles a page's toolbar: its background colour, its offset from the top. */
object ToolbarStyle {
    fun setColor(toolbar: Toolbar, colorRes: Int) {
        toolbar.setBackgroundColor(ContextCompat.getColor(toolbar.context, colorRes))
    }

    fun setTopOffset(toolbar: Toolbar, offset: Int) {
        toolbar.setPadding(toolbar.paddingLeft, offset, toolbar.paddingRight, toolbar.paddingBottom)
    }
}
