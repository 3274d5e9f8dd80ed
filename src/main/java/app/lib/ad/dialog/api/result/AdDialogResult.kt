package app.lib.ad.dialog.api.result

import app.lib.ad.dialog.api.result.model.AdDialogAction

/** One event of an ad slot: its action, where the ad has one its payload, and the status's description. */
data class AdDialogResult<T>(val action: AdDialogAction, val value: T? = null, val desc: String? = null) {
    constructor(value: T?, action: AdDialogAction, desc: String?) : this(action, value, desc)

    /** The description as the error's text ("null" when there is none). */
    val error: String get() = desc.toString()
}
