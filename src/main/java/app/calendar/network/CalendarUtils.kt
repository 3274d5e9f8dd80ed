package app.calendar.network

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CalendarUtils {
    /** Today as yyyy-MM-dd: the day part of a cache key. */
    fun getDateKey(): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
}
