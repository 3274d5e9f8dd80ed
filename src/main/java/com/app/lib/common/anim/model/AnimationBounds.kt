package com.app.lib.common.anim.model

/**
 * Position (relative to the animation's parent) and size of a view taking part in an animation.
 */
data class AnimationBounds(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
)
