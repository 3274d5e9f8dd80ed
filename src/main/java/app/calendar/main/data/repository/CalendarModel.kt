package app.calendar.main.data.repository

import app.calendar.network.repo.ApiResult
import app.calendar.network.repo.impl.CalendarImpl

/** The calendar page's model: its data source. */
class CalendarModel {
    val repository: ApiResult = CalendarImpl()
}
