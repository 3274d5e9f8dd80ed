package app.popup.report

import com.app.core.feature.power.PowerPlugin

/** Reports whether a popup's ad slot was cached when the popup wanted to show it. */
object AdCacheReporter {
    fun reportCacheState(source: String, cached: String, adName: String, action: String, resumed: String) {
        PowerPlugin.logger().log("ad cache: source=$source cached=$cached ad=$adName action=$action resumed=$resumed")
    }
}
