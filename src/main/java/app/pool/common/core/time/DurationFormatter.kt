package app.pool.common.core.time

import java.util.Locale

/**
 * Formats a duration in ms as seconds with one decimal (1530 -> "1.5"), as the events report it.
 */
object DurationFormatter {
    fun format(millis: Long): String = String.format(Locale.US, "%.1f", millis / 1000.0)
}
