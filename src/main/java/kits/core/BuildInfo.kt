package kits.core

import android.content.pm.ApplicationInfo
import app.base.core.common.AppEnv

/** How the app was built. */
object BuildInfo {
    @JvmStatic
    fun isDebug(): Boolean = AppEnv.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
