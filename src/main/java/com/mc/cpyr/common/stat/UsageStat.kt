package com.mc.cpyr.common.stat

import android.content.Context
import app.context.AppContext

/**
 * How the app has been used: the number of its opens, kept under "open_count" in the "usage_stat"
 * preferences (the start sequence's launch count writes it).
 */
class UsageStat private constructor() {
    fun openCount(): Int =
        AppContext.getAppContext().getSharedPreferences("usage_stat", Context.MODE_PRIVATE).getInt("open_count", 0)

    companion object {
        private val instance = UsageStat()

        fun get(): UsageStat = instance
    }
}
