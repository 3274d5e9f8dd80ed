/*
 * Builds the news feed fragment for one tab and hands it back as an RxJava Observable.
 * loadNewsFeed first rejects a tab type it does not match and any content-gate block. It then
 * routes by the remote NewsFeedConfig: configs that pass isToutiao go to ToutiaoLoader, which gets
 * a ToutiaoNews service through ARouter, and all other sdk types go to loadFeedFragment, which
 * asks FeedFragmentFactory.creator. Without a configured sdkType, a legacy tab falls back to a
 * built config with sdkType "360". Each failure path returns an Observable error instead of
 * throwing.
 */
package kits.app.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import app.base.core.common.AppEnv
import app.log.Logger
import app.pool.base.core.ContentGate
import app.support.kit.base.app.state.DislikeState
import com.common.android.res.text.TextConfig
import com.tz.gg.thrid.ttnews.ToutiaoNews
import io.reactivex.rxjava3.core.Observable
import kits.core.BuildInfo
import kits.core.config.RemoteConfigs
import kits.core.config.model.NewsFeedConfig
import kits.core.config.model.TabsConfig
import kits.core.config.model.ToutiaoConfig

class NewsFeedLoader constructor(
    private val tabConfig: TabsConfig.Tab?,
    private val lifecycleOwner: LifecycleOwner,
    private val forceFetch: Boolean,
    private val singleCategory: Boolean,
    private val preferCompat: Boolean = false,
    private val cacheResult: Boolean = false,
) {

    /**
     * Read again from RemoteConfigs on every access. It is null when there is no current config or
     * it has no newsFeed section.
     */
    val newsFeedConfig: NewsFeedConfig?
        get() = RemoteConfigs.current()?.newsFeed

    fun loadFeedFragment(
        feedConfig: NewsFeedConfig,
        forceUpdate: Boolean
    ): Observable<Fragment> {
        // Mode 0 is passed when singleCategory is set, otherwise 1. An exception from the creator
        // and an absent creator both lead to the error Observable below.
        val f = try {
            FeedFragmentFactory.creator?.apply(
                if (singleCategory) 0 else 1,
                FeedFragmentFactory.Request(
                    feedConfig,
                    forceUpdate,
                    preferCompat
                ).also {
                    it.setCacheResult(cacheResult)
                }
            )
        } catch (e: Exception) {
            null
        }
        return if (f != null) {
            Observable.just(f)
        } else {
            Observable.error<Fragment>(IllegalStateException("normal feed, need self impl. sc: $singleCategory"))
        }
    }

    fun loadNewsFeed(): Observable<Fragment> {
        tabConfig?.also {
            // This check only rejects a non-empty type other than "4"; a null or empty type passes
            // through.
            if (!it.type.isNullOrEmpty() && it.type != "4") {
                Logger.debug("tab type is not match for 4 [${it.type}]")
                return Observable.error(IllegalStateException(TextConfig.load_failed_retry))
            }
        }
        // The gates are checked in order: blocked, disabled, limited. The first that applies
        // records 0xD and returns, so one call records at most one gate.
        if (ContentGate.isBlocked(DislikeState.instance)) {
            ContentGate.recordBlocked(0xD)
            Logger.debug("n ${TextConfig.device_blocked}")
            return Observable.error(IllegalStateException(TextConfig.load_failed_retry))
        }
        if (ContentGate.isDisabled()) {
            ContentGate.recordDisabled(0xD)
            Logger.debug("n ${TextConfig.config_blocked}")
            return Observable.error(IllegalStateException(TextConfig.load_failed_retry))
        }
        if (ContentGate.isLimited()) {
            ContentGate.recordLimited(0xD)
            Logger.debug("n ${TextConfig.policy_blocked}")
            return Observable.error(IllegalStateException(TextConfig.load_failed_retry))
        }
        val feedConfig = newsFeedConfig
        // A null or empty sdkType counts as no remote config, and control falls through to the
        // legacy tab check.
        if (feedConfig != null && !feedConfig.sdkType.isNullOrEmpty()) {
            return if (feedConfig.isToutiao()) {
                ToutiaoLoader(lifecycleOwner, ToutiaoConfig(feedConfig), preferCompat).load()
            } else {
                feedConfig.isCustomFeed()
                loadFeedFragment(feedConfig, forceFetch)
            }
        }
        // compat for legacy
        val ch = tabConfig
        // For example, a tab with a non-empty source, or with type "4", while the remote sdkType
        // is empty, loads with a new NewsFeedConfig whose sdkType is "360".
        if (ch != null && (!ch.source.isNullOrEmpty() || ch.type == "4")) {
            Logger.log("compat v3 legacy tab news.")
            return loadFeedFragment(NewsFeedConfig().also {
                it.sdkType = "360"
            }, forceUpdate = forceFetch)
        }
        return Observable.error(IllegalStateException("feed source is confusion. [${feedConfig?.sdkType}]"))
    }

    class ToutiaoLoader(
        private val lifecycleOwner: LifecycleOwner,
        private val toutiao: ToutiaoConfig,
        private val insetCompat: Boolean
    ) {
        fun load(): Observable<Fragment> {
            Logger.tag("kits").d("load tt ns: $toutiao")
            val router = ARouter.getInstance()
            // A null navigation result, or one that is not a ToutiaoNews, becomes an error
            // Observable. In that case init and createFeed are never reached.
            val ns = router.build("/toutiaonews/news").navigation() as? ToutiaoNews
                ?: return Observable.error(IllegalStateException("tt ns no impl"))
            ns.init(
                AppEnv.context, toutiao.appId, toutiao.appName, toutiao.partner,
                BuildInfo.isDebug()
            )
            return ns.createFeed(
                toutiao.category,
                toutiao.categoryName,
                toutiao.channel,
                toutiao.layoutStyle,
                toutiao.refreshMode,
                toutiao.extra
            ).also {
                // The feed is bound to lifecycleOwner before its fragment stream is taken.
                it.bind(lifecycleOwner)
            }.observeFragment().let { f ->
                if (insetCompat) {
                    f.map {
                        ns.wrapInsetCompatFragment(it)
                    }
                } else {
                    f
                }
            }
        }
    }

}
