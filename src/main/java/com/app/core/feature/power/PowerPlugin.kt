package com.app.core.feature.power

import app.log.Logger

/** The power feature's settings: the daily launch limit and its log. */
object PowerPlugin {
    private val settings = Settings()

    @JvmStatic
    fun getSettings(): Settings = settings

    /** The popup scenes' log: the settings' logger. */
    @JvmStatic
    fun instance(): Settings = settings

    @JvmStatic
    fun logger(): Settings = settings

    class Settings {
        /** Launches allowed a day. */
        var dailyLimit: Int = 3
        private val logger = Logger.scoped("power")

        fun log(message: String) {
            logger.d(message)
        }
    }
}
