package app.lib.ad.dialog.api.result.model

/** What a shown ad hands back with its result; the splash slot hands back nothing of its own. */
open class AdDialogPayload
