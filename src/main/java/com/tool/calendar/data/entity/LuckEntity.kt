package com.tool.calendar.data.entity

/** A zodiac sign's luck (运势) for one day. */
data class LuckEntity(
    val name: String = "",
    val date: String = "",
    val score: Int = 0,
    val summary: String = ""
) : BaseEntity() {
    fun isValid(): Boolean = name.isNotEmpty() && date.isNotEmpty()

    /** The day the luck is for, its cache key next to the sign. */
    fun getKey(): String = date
}
