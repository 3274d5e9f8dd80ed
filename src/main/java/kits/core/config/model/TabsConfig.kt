package kits.core.config.model

/** The bottom tabs' config. */
class TabsConfig(val t1: Tab? = null, val t2: Tab? = null, val t3: Tab? = null, val t4: Tab? = null) {
    /** A tab: its type ("4" news), its legacy feed source and its name. */
    class Tab(val type: String? = null, val source: String? = null, val name: String? = null)
}
