package app.main.core.config

import android.content.Context
import app.base.core.common.AppEnv

/**
 * Keeps the time (ms) of the last successful config check across starts; 0 before the first one.
 */
class ConfigTimer private constructor() {
    private val prefs get() = AppEnv.context.getSharedPreferences("config_timer", Context.MODE_PRIVATE)

    fun getCheckTime(): Long = prefs.getLong("check_time", 0L)

    fun setCheckTime(time: Long) {
        prefs.edit().putLong("check_time", time).apply()
    }

    companion object {
        val instance = ConfigTimer()
    }
}
