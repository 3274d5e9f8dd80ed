package app.lib.ad.dialog.api.result.model

/** What a shown ad hands back with its result: the network that served it and its eCPM. */
open class AdDialogPayload {
    var adSource: AdSource = AdSource.UNKNOWN
    var ecpm: Int = 0
    /** A reward video's index among the slot's videos. */
    var index: Int = 0
}
