package app.pool.base.service.clean

import java.util.concurrent.ConcurrentHashMap

/**
 * When each clean entry (2: the bottom tab) was last shown.
 */
class CleanEntryTracker private constructor() {
    private val shownAt = ConcurrentHashMap<Int, Long>()

    fun markShown(entry: Int) {
        shownAt[entry] = System.currentTimeMillis()
    }

    companion object {
        val instance: CleanEntryTracker by lazy { CleanEntryTracker() }
    }
}
