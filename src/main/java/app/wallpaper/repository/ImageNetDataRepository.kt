/*
 * Loads image and wallpaper data from a remote source. Each call reads the endpoint URL from
 * OnlineConfig and unwraps the response with data().
 */
package app.wallpaper.repository

import com.base.common.config.online.OnlineConfig
import com.app.wallpaper.camera.http.ApiClient
import app.bgchange.model.ImageArrayResult
import com.app.wallpaper.camera.http.ImageDataResult
import com.app.wallpaper.camera.http.RemoteSource

class ImageNetDataRepository {

    /**
     * Built on first access from ApiClient, then reused by both fetch methods.
     */
    private val remoteSource: RemoteSource by lazy {
        ApiClient.service().remoteSource()
    }

    suspend fun getImageDataFromNet(): ImageDataResult {
        // The URL is read again on every call, so config changes apply to the next request.
        val url = OnlineConfig.parse(OnlineConfig.getUrl())
        return remoteSource.getImageData(url).data()
    }

    suspend fun getWallpaperDataFromNet(): ImageArrayResult {
        val url = OnlineConfig.parse(OnlineConfig.getUrl())
        return remoteSource.getWallpaper(url).data()
    }
}
