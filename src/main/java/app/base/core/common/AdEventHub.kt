package app.base.core.common

import app.pool.EventDispatcher

/**
 * Event hub of the start and ad flows: every form (`AdEventHub["ev"]`, trackEvent, track, logEvent) hands the
 * event to [EventDispatcher], which delivers it to the registered agents.
 */
object AdEventHub {
    fun trackEvent(event: String) {
        EventDispatcher.INSTANCE.onEvent(event)
    }

    fun track(event: String) = trackEvent(event)

    fun logEvent(event: String) = trackEvent(event)

    operator fun get(event: String) = trackEvent(event)
}
