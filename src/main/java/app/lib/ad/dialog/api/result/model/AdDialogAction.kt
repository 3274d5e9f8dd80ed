package app.lib.ad.dialog.api.result.model

/** What happened to an ad slot, in the order an ad goes through them. */
enum class AdDialogAction {
    SHOW_SUCCESS,
    CLICK,
    CLOSE,
    ERROR
}
