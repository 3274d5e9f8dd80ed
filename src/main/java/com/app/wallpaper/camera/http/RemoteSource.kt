/*
 * Fetches wallpaper data over HTTP. Both public calls go through one generic get, which adds a
 * path under wallpaper/ to the given URL, runs the blocking OkHttp call on the IO dispatcher, and
 * parses the body with Gson into the ApiResult type the TypeToken carries.
 */
package com.app.wallpaper.camera.http

import app.bgchange.model.ImageArrayResult
import app.bgchange.model.ImageItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * The wallpaper server's calls: GET {url}/wallpaper/list and {url}/wallpaper/image, answers
 * {"code":0,"data":{...}}. A server that can't be reached answers as an empty result.
 */
class RemoteSource(private val client: OkHttpClient) {
    private val gson = Gson()

    /**
     * The IO fallback uses code -1, so it can be told apart from a parsed answer by its code.
     */
    class ApiResult<T>(val code: Int, private val data: T) {
        fun data(): T = data
    }

    suspend fun getImageData(url: HttpUrl): ApiResult<ImageDataResult> =
        get(url, "image", object : TypeToken<ApiResult<ImageDataResult>>() {}, ImageDataResult(null))

    suspend fun getWallpaper(url: HttpUrl): ApiResult<ImageArrayResult> =
        get(url, "list", object : TypeToken<ApiResult<ImageArrayResult>>() {}, ImageArrayResult(emptyList()))

    private suspend fun <T> get(url: HttpUrl, path: String, type: TypeToken<ApiResult<T>>, empty: T): ApiResult<T> =
        withContext(Dispatchers.IO) {
            // addPathSegments splits on the slash, so wallpaper/list adds two segments after the
            // URL's existing path and keeps the query the URL already has.
            val request = Request.Builder().url(url.newBuilder().addPathSegments("wallpaper/$path").build()).build()
            try {
                client.newCall(request).execute().use { response ->
                    gson.fromJson<ApiResult<T>>(response.body!!.string(), type.type)
                }
            } catch (e: IOException) {
                ApiResult(-1, empty)
            }
        }
}

/** One wallpaper from the server. */
class ImageDataResult(val item: ImageItem?)
