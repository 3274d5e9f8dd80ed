package app.adsdk.core.loader.impl

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Single

/**
 * Loads an ad page (a fragment) by ad type: the type's config, then the page. The build configures no ad-page
 * types, so every type answers no config and a load fails.
 */
class AdLoader private constructor() {
    fun getConfig(adType: String): String? = null

    fun load(activity: FragmentActivity, config: String, preload: Boolean): Single<Fragment> =
        Single.error(IllegalStateException("no ad page for $config"))

    companion object {
        @JvmStatic
        val instance = AdLoader()
    }
}
