package com.camera.app.magic.model

import app.bgchange.EffectType

/** One effect of the recommend dialog: its icon, the button's background, lock icon, label colour and label, and whether it is unlocked. */
data class MagicItem(
    val type: EffectType,
    val icon: Int,
    val buttonBackground: Int,
    val lockIcon: Int,
    val textColor: Int,
    val text: String,
    val isUnlocked: Boolean
)
