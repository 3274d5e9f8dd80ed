package com.vellafen.module.quavilor.manager

import android.content.res.Resources

/** The news font guide's setting: the font scale that the device reads text at. */
class QuavilorGuide {
    fun getSetting(): Float = Resources.getSystem().configuration.fontScale
}
