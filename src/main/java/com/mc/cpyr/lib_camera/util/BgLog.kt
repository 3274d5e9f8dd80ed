package com.mc.cpyr.lib_camera.util

import app.log.Logger

/** The camera and wallpaper pages' log, under its own tag. */
object BgLog {
    private val logger = Logger.tag("BgLog")

    @JvmStatic
    fun get(): Logger.Tagged = logger
}
