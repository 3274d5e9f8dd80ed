/*
 * Reads and writes two timestamps in the private "open_prefs" preferences. The getters return 0
 * when a value was never set, and the setters write in the background with apply.
 */
package app.sdk.open.prefs

import android.content.Context
import android.content.SharedPreferences
import app.base.core.common.AppEnv

/**
 * 开放模块的偏好设置：欢迎页同意时间、启动壁纸页打开时间（0 表示还没有）。
 */
class AppPrefs(private val sp: SharedPreferences) {
    var welcomeTime: Long
        get() = sp.getLong("welcome_time", 0L)
        set(value) = sp.edit().putLong("welcome_time", value).apply()

    var wallpaperOpenTime: Long
        get() = sp.getLong("wallpaper_open_time", 0L)
        set(value) = sp.edit().putLong("wallpaper_open_time", value).apply()

    companion object Store {
        // Each call makes a new wrapper, but all of them share the same preferences file within
        // the process.
        fun getInstance() = AppPrefs(AppEnv.context.getSharedPreferences("open_prefs", Context.MODE_PRIVATE))
    }
}
