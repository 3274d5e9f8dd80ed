/*
 * Ignores modelClass and returns a new CalendarViewModel, so it suits only requests for that type.
 */
package com.module.calendar.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.calendar.viewmodel.CalendarViewModel

class CalendarViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CalendarViewModel() as T
}
