package com.news.feed.page.loader

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.rxjava3.core.Single

/**
 * Loads the news feed page to embed in another page: the fragment of the news tab's route, an error when no
 * news page is in the app.
 */
class NewsPageLoader(
    private val tabConfig: Any?,
    private val lifecycleOwner: LifecycleOwner,
    private val forceFetch: Boolean,
    private val singleCategory: Boolean
) {
    fun load(): Single<Fragment> = Single.defer {
        val page = ARouter.getInstance().build(NEWS_PAGE).navigation() as? Fragment
        if (page != null) Single.just(page) else Single.error(IllegalStateException("no news page at $NEWS_PAGE"))
    }

    companion object {
        const val NEWS_PAGE = "/quavilor/fragment/news"
    }
}
