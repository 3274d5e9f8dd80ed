package com.tool.calendar.data.entity

/** 黄历: the day's lunar date and what it suits (宜) and avoids (忌). */
data class YellowCalendarEntity(
    val date: String = "",
    val lunar: String = "",
    val suit: String = "",
    val avoid: String = ""
) : BaseEntity() {
    fun isValid(): Boolean = date.isNotEmpty()
}
