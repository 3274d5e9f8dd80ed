package app.lib.ad.dialog.api.result

import app.lib.ad.dialog.api.result.model.AdDialogAction

/** One event of an ad slot: its action and, where the ad has one, its payload. */
data class AdDialogResult<T>(val action: AdDialogAction, val value: T? = null)
