package com.mc.cpyr.common.magic

import app.bgchange.EffectType

/** The effect the user chose on the camera home, read by the photo pages that follow. */
object MagicState {
    @Volatile
    var currentType: EffectType? = null
        private set

    fun setCurrentType(type: EffectType) {
        currentType = type
    }
}
