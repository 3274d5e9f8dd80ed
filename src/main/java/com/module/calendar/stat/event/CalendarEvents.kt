/*
 * Reports the calendar page's interactions. Each function forwards one fixed event name to
 * EventDispatcher.dispatch, so callers need not spell the names, and renaming one changes what is
 * reported.
 */
package com.module.calendar.stat.event

import app.pool.EventDispatcher

/** The calendar page's events. */
object CalendarEvents {
    fun onDateClick() = EventDispatcher.dispatch("calendar_date_click")
    fun onConstellationClick() = EventDispatcher.dispatch("calendar_constellation_click")
    fun onYellowCalendarClick() = EventDispatcher.dispatch("calendar_yellow_click")
    fun onKnowledgeChangeClick() = EventDispatcher.dispatch("calendar_knowledge_change_click")
    fun onAboutClick() = EventDispatcher.dispatch("calendar_about_click")
    fun onNewsCoverShow() = EventDispatcher.dispatch("calendar_news_cover_show")
}
