package com.mc.cpyr.lib_camera.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/** Fetches the wallpaper files: an image as a Bitmap, a video into a file with its progress. */
object BitmapLoader {
    private val client = OkHttpClient()

    /** The image at url, or null when it can't be fetched or decoded. Call off the main thread. */
    fun loadBitmap(url: String): Bitmap? = try {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (response.isSuccessful) BitmapFactory.decodeStream(response.body!!.byteStream()) else null
        }
    } catch (e: IOException) {
        BgLog.get().log("loadBitmap failed: $e")
        null
    }

    /**
     * Downloads url into targetFile on a thread of its own, reporting the percent done; the last call
     * has isComplete true once the whole file is written (a failed download ends without it).
     */
    fun downloadVideo(url: String, targetFile: String, progress: (Int, Boolean) -> Unit) {
        Thread {
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                    val body = response.body!!
                    val total = body.contentLength()
                    var done = 0L
                    File(targetFile).outputStream().use { out ->
                        val input = body.byteStream()
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                            if (total > 0) progress((done * 100 / total).toInt(), false)
                        }
                    }
                    progress(100, true)
                }
            } catch (e: IOException) {
                BgLog.get().log("downloadVideo failed: $e")
            }
        }.start()
    }
}
