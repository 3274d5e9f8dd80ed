package app.lib.ad.dialog.api.result.model

/** The network that served an ad. */
enum class AdSource { GDT, HEAD_LINE, KUAISHOU, TOPON, UNKNOWN }
