package app.navigation.bottom.tab.core

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The bottom tabs registered at app start, in registration order; a tab's type names it, so a type is
 * registered once.
 */
class TabManager private constructor() {
    private val registered = CopyOnWriteArrayList<BaseTab>()

    /** The registered tabs, in registration order. */
    val tabs: List<BaseTab>
        get() = ArrayList(registered)

    fun register(tab: BaseTab) {
        if (positionOf(tab.type) < 0) {
            registered.add(tab)
        }
    }

    /** The registration position (from 0) of the tab of this type, -1 when none is registered. */
    fun positionOf(type: Int): Int = registered.indexOfFirst { it.type == type }

    companion object {
        val instance: TabManager by lazy { TabManager() }
    }
}
