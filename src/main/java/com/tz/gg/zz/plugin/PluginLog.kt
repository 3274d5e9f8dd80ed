package com.tz.gg.zz.plugin

import java.util.logging.Logger

/** The plugin pages' log. */
object PluginLog {
    fun logger(): Logger = Logger.getLogger("plugin")
}
