package com.module.calendar.data

import androidx.lifecycle.MutableLiveData
import java.util.Calendar

/** The calendar page's shared state: the picked day (today at start) and the picked zodiac sign's range. */
object CalendarState {
    val selectedDate = MutableLiveData(CalendarDay.fromCalendar(Calendar.getInstance()))
    val constellation = MutableLiveData<String>()
}
