package app.onlineconfig.model

/** 小组件工具页的配置：status 为 "1" 时启动后打开小组件工具页 */
class WidgetToolsCfg(private val status: String? = null) {
    fun status(): String? = status
}
