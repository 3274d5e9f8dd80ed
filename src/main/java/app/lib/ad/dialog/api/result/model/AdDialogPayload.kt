package app.lib.ad.dialog.api.result.model

/** What a shown ad hands back with its result (a reward video its index); the splash slot hands back nothing of its own. */
open class AdDialogPayload(val index: Int = 0)
