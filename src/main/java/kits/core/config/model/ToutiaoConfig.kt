/*
 * An immutable copy of the Toutiao fields of a NewsFeedConfig, without its sdkType.
 */
package kits.core.config.model

/** The Toutiao feed's settings, from the news feed config. */
data class ToutiaoConfig(
    val appId: String?,
    val appName: String?,
    val partner: String?,
    val category: String?,
    val categoryName: String?,
    val channel: String?,
    val layoutStyle: String?,
    val refreshMode: String?,
    val extra: String?
) {
    /**
     * Copies positionally, so the argument order must match the primary constructor's parameter
     * order.
     */
    constructor(c: NewsFeedConfig) : this(
        c.appId, c.appName, c.partner, c.category, c.categoryName, c.channel, c.layoutStyle, c.refreshMode, c.extra
    )
}
