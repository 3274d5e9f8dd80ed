package com.app.lib.common.anim.model

import android.animation.Animator

/**
 * Follows one animation: its start, each progress step (0.0 to 1.0) and its end.
 */
interface AnimationCallback {
    fun onStart(animator: Animator)

    fun onProgress(progress: Float)

    fun onEnd(animator: Animator)
}
