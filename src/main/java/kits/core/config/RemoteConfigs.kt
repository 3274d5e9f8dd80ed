package kits.core.config

import app.onlineconfig.AppConfig
import app.onlineconfig.OnlineConfig

/** The remote config in force: the online config once it has loaded. */
object RemoteConfigs {
    fun current(): AppConfig? = OnlineConfig.config
}
