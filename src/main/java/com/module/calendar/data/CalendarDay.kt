package com.module.calendar.data

import java.util.Calendar
import java.util.Locale

/** A picked day: year, month (from 1), day, the week day's name (一 … 日) and the day as yyyy-MM-dd. */
data class CalendarDay(val year: Int, val month: Int, val day: Int, val week: String) {
    val dateString: String
        get() = String.format(Locale.ROOT, "%04d-%02d-%02d", year, month, day)

    companion object {
        private val WEEK_NAMES = arrayOf("日", "一", "二", "三", "四", "五", "六")

        fun fromCalendar(calendar: Calendar): CalendarDay = CalendarDay(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
            WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1]
        )
    }
}
