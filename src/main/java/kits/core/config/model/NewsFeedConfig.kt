package kits.core.config.model

/** The remote config of the news feed: which SDK serves it, and the Toutiao feed's settings. */
class NewsFeedConfig {
    var sdkType: String? = null
    var appId: String? = null
    var appName: String? = null
    var partner: String? = null
    var category: String? = null
    var categoryName: String? = null
    var channel: String? = null
    var layoutStyle: String? = null
    var refreshMode: String? = null
    var extra: String? = null

    fun isToutiao(): Boolean = sdkType == "toutiao"

    fun isCustomFeed(): Boolean = sdkType == "custom"
}
