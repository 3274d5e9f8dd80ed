package app.onlineconfig.model

/** The message source of the online config: its model and its app id. */
class MsgSrcCfg(val model: String? = null, val aid: String? = null)
