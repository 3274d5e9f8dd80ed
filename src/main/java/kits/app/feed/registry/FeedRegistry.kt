package kits.app.feed.registry

import app.pool.base.router.config.ChannelConfig

/**
 * The feeds by channel id, as ChannelConfig offers them.
 */
object FeedRegistry {
    @JvmStatic
    fun find(id: String): Any? = ChannelConfig.findChannel(id)
}
