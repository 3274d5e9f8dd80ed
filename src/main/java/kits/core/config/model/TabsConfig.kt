package kits.core.config.model

/** The bottom tabs' config. */
class TabsConfig {
    /** A tab: its type ("4" news) and its legacy feed source. */
    class Tab(val type: String? = null, val source: String? = null)
}
