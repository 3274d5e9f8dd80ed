package com.mc.cpyr.lib_camera.entity

/**
 * A wallpaper as the detail page shows it: its name, the image or video address (path), its type
 * ("1" an image, "2" a video) and whether it was unlocked in this session.
 */
interface WallpaperParamEntity {
    val name: String?
    val path: String
    val type: String
    var isUnlocked: Boolean
}
