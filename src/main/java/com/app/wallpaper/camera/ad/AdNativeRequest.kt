package com.app.wallpaper.camera.ad

/** A feed cell's request for its slot's native ad. */
open class AdNativeRequest
