package com.tz.gg.core.onlineconfig.flow

/** The flow a page was opened in, with the parameters its events carry. */
class FlowPath(private val params: Map<String, String> = emptyMap()) {
    fun params(): Map<String, String> = params
}
