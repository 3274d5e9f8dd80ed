package com.mc.cpyr.lib_common.util

import android.content.res.Resources

/** These dp in pixels of the screen. */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
