package app.calendar.main.date

import java.util.Calendar
import java.util.Locale

/**
 * A day of the month calendar: year, month (from 1), day and day of the week (day1, 0 for Sunday).
 */
data class CalendarDate(val year: Int, val month: Int, val day: Int, val day1: Int) {
    /** The day as yyyy-MM-dd, the key of its calendar data. */
    val date: String
        get() = String.format(Locale.ROOT, "%04d-%02d-%02d", year, month, day)

    companion object {
        @JvmStatic
        fun today(): CalendarDate {
            val c = Calendar.getInstance()
            return CalendarDate(
                c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.DAY_OF_WEEK) - 1
            )
        }
    }
}
