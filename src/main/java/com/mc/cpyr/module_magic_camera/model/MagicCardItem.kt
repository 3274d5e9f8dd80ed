package com.mc.cpyr.module_magic_camera.model

import app.bgchange.EffectType

/** A card of the camera home: an effect with its icon, title and line of description. */
data class MagicCardItem(val type: EffectType, val icon: Int, val title: String, val desc: String)
