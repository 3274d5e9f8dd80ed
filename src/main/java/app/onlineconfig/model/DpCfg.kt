package app.onlineconfig.model

/** The content SDK's slice of the online config: its items. */
class DpCfg(val items: List<Any>? = null)
