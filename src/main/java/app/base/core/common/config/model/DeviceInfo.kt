package app.base.core.common.config.model

import android.app.WallpaperManager
import android.os.Build
import app.base.core.common.AppEnv

/**
 * 本机信息：是否支持设置壁纸（Android 7 起系统可以禁止设置壁纸）。
 */
class DeviceInfo {
    fun isSupported(): Boolean {
        val wm = WallpaperManager.getInstance(AppEnv.context)
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N || wm.isWallpaperSupported && wm.isSetWallpaperAllowed
    }
}
