package com.app.wallpaper.camera.http

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The wallpaper server's client: one OkHttp client behind the service's sources. */
object ApiClient {
    private val client = OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build()
    private val service = Service()

    fun service(): Service = service

    class Service {
        fun remoteSource(): RemoteSource = RemoteSource(client)
    }
}
