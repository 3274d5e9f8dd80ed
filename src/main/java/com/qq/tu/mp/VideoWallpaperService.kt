package com.qq.tu.mp

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import app.bgchange.WallpaperPath
import java.io.File

/**
 * The video live wallpaper: plays the downloaded wallpaper video (WallpaperPath) looping and muted on
 * the wallpaper's surface, and tells the page that set it once it is in place.
 */
class VideoWallpaperService : WallpaperService() {

    interface OnWallpaperChangedListener {
        fun onWallpaperChanged()
    }

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null
        private var prepared = false
        private var loadedAt = 0L

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            prepared = false
            loadedAt = File(WallpaperPath.INSTANCE.wallpaperPath).lastModified()
            player = MediaPlayer().apply {
                setSurface(holder.surface)
                setDataSource(WallpaperPath.INSTANCE.wallpaperPath)
                isLooping = true
                setVolume(0f, 0f)
                setOnPreparedListener {
                    prepared = true
                    if (isVisible) it.start()
                }
                prepareAsync()
            }
            listener?.onWallpaperChanged()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // A video applied while this wallpaper is live replaces the file; it plays from the
            // next time the wallpaper shows.
            if (visible && player != null && File(WallpaperPath.INSTANCE.wallpaperPath).lastModified() != loadedAt) {
                onSurfaceDestroyed(surfaceHolder)
                onSurfaceCreated(surfaceHolder)
                return
            }
            val p = player ?: return
            if (!prepared) return
            if (visible) p.start() else p.pause()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            player?.release()
            player = null
            prepared = false
        }
    }

    companion object {
        private var listener: OnWallpaperChangedListener? = null

        @JvmStatic
        fun setWallpaperChangedListener(listener: OnWallpaperChangedListener?) {
            this.listener = listener
        }
    }
}
