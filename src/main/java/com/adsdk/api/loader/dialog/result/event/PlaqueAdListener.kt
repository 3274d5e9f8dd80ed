package com.adsdk.api.loader.dialog.result.event

/** Told what the plaque ad page's ad does. */
interface PlaqueAdListener {
    fun onExposed()
    fun onClicked()
    fun onError()
    fun onClosed()
}
