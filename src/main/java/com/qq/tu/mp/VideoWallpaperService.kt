package com.qq.tu.mp

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import app.bgchange.WallpaperPath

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

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            player = MediaPlayer().apply {
                setSurface(holder.surface)
                setDataSource(WallpaperPath.INSTANCE.wallpaperPath)
                isLooping = true
                setVolume(0f, 0f)
                setOnPreparedListener { it.start() }
                prepareAsync()
            }
            listener?.onWallpaperChanged()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            val p = player ?: return
            if (visible) p.start() else p.pause()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            player?.release()
            player = null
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
