package app.calendar.main.date

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The month calendar's dates: currentDate is the day shown (today at start), selectedDate the lunar date of
 * the day last picked in the grid.
 */
object CalendarRepository2 {
    val currentDate = MutableLiveData(CalendarDate.today())
    val selectedDate = MutableLiveData<CalendarDate>()

    /** The shown day, whose calendar data the page loads. */
    fun create(): LiveData<CalendarDate> = currentDate
}
