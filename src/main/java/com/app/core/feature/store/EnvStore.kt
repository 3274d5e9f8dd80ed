package com.app.core.feature.store

import app.base.core.common.AppEnv
import app.common.lib.base.state.dislike.DislikeState
import com.app.core.feature.power.PowerPlugin
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The launch environment's store: the launch flag and today's launch count against the daily limit. */
class EnvStore(val state: DislikeState, val listener: Listener, private val settings: PowerPlugin.Settings) {
    /** Hears nothing yet: the store's callers hand in a plain one. */
    open class Listener

    private val prefs = AppEnv.context.getSharedPreferences("env_store", 0)

    private fun todayKey() = "daily_" + SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    /** Stores the launch flag; a set flag counts as one of today's launches. */
    fun saveLaunchFlag(flag: Boolean) {
        prefs.edit().putBoolean("launch_flag", flag).apply()
        if (flag) checkDailyLimit(true)
    }

    /** Today's flag after counting one launch when [count] is set. */
    fun checkDailyLimit(count: Boolean): Boolean {
        if (count) prefs.edit().putInt(todayKey(), prefs.getInt(todayKey(), 0) + 1).apply()
        return getDailyFlag()
    }

    /** True while today's launches stay under the daily limit. */
    fun getDailyFlag(): Boolean = prefs.getInt(todayKey(), 0) < settings.dailyLimit
}
