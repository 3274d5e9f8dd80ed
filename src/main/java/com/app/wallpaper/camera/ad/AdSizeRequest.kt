package com.app.wallpaper.camera.ad

/** A feed cell's request for an ad sized to its image. */
class AdSizeRequest(val width: Int, val height: Int) : AdNativeRequest()
