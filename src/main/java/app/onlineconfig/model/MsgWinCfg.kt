package app.onlineconfig.model

/** One message window of the online config, by category. */
class MsgWinCfg(val category: String? = null)
