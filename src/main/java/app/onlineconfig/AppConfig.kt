package app.onlineconfig

import app.onlineconfig.model.AppSettings
import app.onlineconfig.model.WidgetToolsCfg

/** 在线配置数据（最小版本）：date 为服务端生成配置的时间（ms） */
class AppConfig(
    val settings: AppSettings? = null,
    private val widgetTools: WidgetToolsCfg? = null,
    val date: Long = 0
) {
    fun widgetTools(): WidgetToolsCfg? = widgetTools
}
