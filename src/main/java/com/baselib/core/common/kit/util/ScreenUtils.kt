/*
 * Both reads use Resources.getSystem(), so the sizes come from the system's display metrics, not
 * from an activity's.
 */
package com.baselib.core.common.kit.util

import android.content.res.Resources

/** The screen's size in pixels. */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
