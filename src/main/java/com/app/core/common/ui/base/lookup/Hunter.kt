package com.app.core.common.ui.base.lookup

import android.content.Context

/** Objects registered by key, for pages that look their hooks up by name. */
object Hunter {
    private val entries = HashMap<String, Any>()

    @JvmStatic
    fun register(key: String, value: Any) {
        entries[key] = value
    }

    @JvmStatic
    fun get(context: Context, key: String): Any? = entries[key]
}
