package com.mc.cpyr.state

/** The player's states as AmazingVideoPlayer reports them (WallpaperDetailFragment reads them as PlayState). */
enum class PlayStatus { BUFFERING, READY, PLAYING, PAUSE, COMPLETE, ERROR }

/** One report of the player's state, read as `status.state`. */
data class PlayerState(val state: PlayStatus)
