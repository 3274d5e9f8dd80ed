package com.lib.app.ui.base.config

/** The app's page settings by key (such as "ignoreHome"); none is set unless a caller puts it. */
object ConfigCenter {
    val source = Source()

    class Source {
        private val values = HashMap<String, Any?>()

        fun put(key: String, value: Any?) {
            values[key] = value
        }

        fun load(): Map<String, Any?> = HashMap(values)
    }
}
