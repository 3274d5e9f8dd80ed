package com.platform.core.common

import app.onlineconfig.OnlineConfig

/**
 * The app's main switch, as the online config sets it: off when its settings' mainSwitch is "0".
 */
class GlobalSwitch {
    companion object {
        fun isSwitchOff(): Boolean = OnlineConfig.config?.settings?.mainSwitch == "0"
    }
}
