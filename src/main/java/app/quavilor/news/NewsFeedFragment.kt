package app.quavilor.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.guide.store.GuidePrefs
import app.quavilor.news.guide.NewsScaleViewModel
import app.dp.news.feed.list.util.NewsDataSource
import app.log.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import kits.app.feed.NewsFeedLoader
import kits.core.config.model.TabsConfig

/**
 * The news tab's page (`/quavilor/fragment/news`, `/open/tab/news`): loads the news channels, then shows the
 * feed page that NewsFeedLoader hands back for the news tab ("4"), with the news font guides over it.
 */
class NewsFeedFragment : Fragment() {
    private var load: Disposable? = null
    private val scale by lazy { ViewModelProvider(this)[NewsScaleViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).also { it.id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        NewsDataSource.load {
            if (!isAdded || this@NewsFeedFragment.view !== view) return@load
            load = NewsFeedLoader(TabsConfig.Tab(type = "4"), viewLifecycleOwner, false, false)
                .loadNewsFeed()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ page ->
                    if (!isAdded) return@subscribe
                    childFragmentManager.beginTransaction().replace(view.id, page).commitAllowingStateLoss()
                    showGuide(view)
                }, { Logger.tag("news").w("feed not loaded: $it") })
        }
    }

    /** The news font guides over the page, once: the large-font guide where the config allows it, else the font-size guide. */
    private fun showGuide(target: View) {
        val prefs = GuidePrefs.instance
        if (scale.isGuideAllowed() && prefs.firstGuideTime == 0L) {
            scale.showGuide(requireActivity(), target)
        } else if (prefs.fontGuideTime == 0L) {
            scale.showFontGuide(requireActivity(), target)
        }
    }

    override fun onDestroyView() {
        load?.dispose()
        super.onDestroyView()
    }
}
