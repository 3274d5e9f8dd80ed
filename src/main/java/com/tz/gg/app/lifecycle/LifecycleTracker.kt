package com.tz.gg.app.lifecycle

/** The app's foreground state: whether the next trip to the home screen is to be ignored. */
class LifecycleTracker {
    private val state = State()

    fun current(): State = state

    class State {
        private var ignoreHome = false

        fun setIgnoreHome(ignore: Boolean) {
            ignoreHome = ignore
        }
    }

    companion object {
        @JvmStatic
        val tracker = LifecycleTracker()
    }
}
