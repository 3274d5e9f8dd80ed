package app.shared.core.config.online.widget

import app.onlineconfig.OnlineConfig

/** The online config's widget-tools switch: on unless the loaded config's status says otherwise. */
class WidgetSwitch {
    fun isEnabled(): Boolean = OnlineConfig.getConfigOrDefault().widgetTools()?.status().let { it.isNullOrEmpty() || it == "1" }
}
