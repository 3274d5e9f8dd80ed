package kits.app.feed

import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import kits.core.config.model.NewsFeedConfig

/**
 * Makes the news feed page for a feed config: by default the content SDK's news tabs.
 */
object FeedFragmentFactory {
    /** Makes the page: type 0 for a single category, 1 for the channel tabs. */
    fun interface Creator {
        fun apply(type: Int, request: Request): Fragment?
    }

    @JvmStatic
    var creator: Creator? = Creator { _, _ ->
        DPSdk.factory().createNewsTabs(DPWidgetNewsParams.obtain()).getFragment()
    }

    class Request(
        val feedConfig: NewsFeedConfig,
        val forceUpdate: Boolean,
        val preferCompat: Boolean
    ) {
        var cacheResult = false
            private set

        fun setCacheResult(cache: Boolean) {
            cacheResult = cache
        }
    }
}
