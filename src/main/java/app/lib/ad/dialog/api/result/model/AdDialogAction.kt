package app.lib.ad.dialog.api.result.model

/** What happened to an ad slot, in the order an ad goes through them. */
enum class AdDialogAction {
    NORMAL,
    LOAD_SUCCESS,
    LOAD_END,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    CLOSE,
    ERROR
}
