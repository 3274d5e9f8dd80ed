package app.common.lib.base.state.dislike

import android.Manifest

/**
 * The device state the ad config depends on: the phone state (device identity) that the ad
 * networks read; getState names the permission that grants it.
 */
class DislikeState {
    fun getState(): String = Manifest.permission.READ_PHONE_STATE

    companion object {
        val instance = DislikeState()
    }
}
