package com.adsdk.unlock.state

import app.sdk.prepare.LaunchGuard

/**
 * Whether an unlock needs no ad: with the ads' main switch off, AdDialogManager shows no ad and
 * reports CLOSE at once, so the wallpaper unlocks without a video.
 */
object AdResultConsumer {
    @JvmStatic
    fun isUnlocked(): Boolean = LaunchGuard.INSTANCE.isMainSwitchOff()
}
