package com.base.common.config.online

import app.base.core.common.AppEnv
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The wallpaper server's address: host comes from the system property wallpaper.host when set.
 */
object OnlineConfig {
    @JvmStatic
    var host: String = System.getProperty("wallpaper.host") ?: "https://wallpaper-api.example"

    fun getUrl(): String = host

    /** The server address as a URL that names the asking package. */
    fun parse(url: String): HttpUrl =
        url.toHttpUrl().newBuilder().addQueryParameter("pkg", AppEnv.context.packageName).build()
}
