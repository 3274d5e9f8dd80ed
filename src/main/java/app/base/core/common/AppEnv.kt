/*
 * Holds the process-wide context, the channel and the welcome-style setting. init must run before
 * context is read, or reading it throws.
 */
package app.base.core.common

import android.content.Context
import android.content.pm.PackageManager

/**
 * 应用环境：应用上下文、渠道（清单 meta-data UMENG_CHANNEL，没有时为 "csj"）和欢迎页样式配置。
 * 应用启动时调用 init。
 */
object AppEnv {
    lateinit var context: Context
        private set
    var channel: String = ""
        private set
    val styleConfig = StyleConfig()

    fun init(context: Context) {
        // The application context is kept, so an activity passed in is not held.
        this.context = context.applicationContext
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        channel = info.metaData?.getString("UMENG_CHANNEL") ?: "csj"
    }

    /** 欢迎页样式："0" 不显示欢迎页；空时按渠道决定 */
    class StyleConfig {
        var style: String? = null
    }
}
