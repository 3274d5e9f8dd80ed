package app.pool.base.router.config

import java.util.concurrent.ConcurrentHashMap

/**
 * The feed channels on offer, by id: "3" video, "4" news.
 */
object ChannelConfig {
    @JvmField
    val channels: MutableMap<String, Any> = ConcurrentHashMap(mapOf("3" to "video", "4" to "news"))

    /** The channel's config, null when the channel is not on offer. */
    fun findChannel(id: String): Any? = channels[id]
}
