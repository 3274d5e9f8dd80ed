/*
 * Asks the package manager for the live-wallpaper feature through AppEnv.context, so AppEnv.init
 * must run first.
 */
package app.base.core.common.config.model

import android.content.pm.PackageManager
import app.base.core.common.AppEnv

/**
 * 本机信息：是否支持动态壁纸。
 */
class DeviceInfo {
    fun isSupported(): Boolean =
        AppEnv.context.packageManager.hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER)
}
