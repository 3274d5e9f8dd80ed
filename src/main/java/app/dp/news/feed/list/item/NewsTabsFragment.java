/*
 * Shows news channels as tabs over a view pager inside a host fragment. onInitArgs loads the
 * channel list for the widget's scene. onViewCreated finds the tab strip and pager and calls
 * setupTabs, which builds one page per channel, picks the start page and wires the strip to the
 * pager. currentPosition, kept up to date by pageListener, tells refresh and scrollToTop which
 * page to act on. setNewsParams must be called before onInitArgs so that the scene, offscreen
 * limit and ad cleanup can use it.
 */
package app.dp.news.feed.list.item;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bunews.tab.NewsPagerSlidingTab;
import com.bytedance.sdk.dp.core.bunews.tab.NewsViewPager;

import java.util.ArrayList;
import java.util.List;

import app.news.pager.NewsPagerAdapter;
import app.dp.news.feed.widget.tab.pager.PageInfo;
import app.dp.news.feed.list.model.NewsChannelConfig.NewsListItem;
import app.dp.news.feed.list.util.DimenUtils;
import app.dp.news.feed.list.util.NewsDataSource;
import app.dp.news.feed.list.ad.AdCacheManager;
import app.dp.news.feed.list.core.SceneFactory;
import app.dp.news.feed.list.base.BaseFragment;
import app.dp.news.feed.list.base.DataProvider;
import app.dp.news.feed.list.settings.SettingsProvider;
import androidx.fragment.app.FragmentManager;

public class NewsTabsFragment extends BaseFragment {
    /**
     * Filled by loadTabItems; setupTabs reads it through buildTabItems.
     */
    public List<NewsListItem> tabItems = new ArrayList<>();
    public NewsPagerSlidingTab tabStrip;
    public NewsViewPager viewPager;
    public NewsPagerAdapter pagerAdapter;
    public int currentPosition;
    public DPWidgetNewsParams newsParams;

    public void setNewsParams(DPWidgetNewsParams newsParams) {
        this.newsParams = newsParams;
    }

    @Override
    public Object getLayoutResId() {
        return R.layout.ttdp_news_frag_tabs;
    }

    @Override
    public void onInitArgs(Bundle args) {
        loadTabItems();
    }

    /**
     * getSelectedTabId prefers a non-empty selectedTabId, then selectedTabIndex when it is 0 or
     * more, then getDefaultTabId, which returns an empty string.
     */
    public String selectedTabId = null;
    public int selectedTabIndex = -1;

    public String getSelectedTabId() {
        if (!TextUtils.isEmpty(selectedTabId)) {
            return selectedTabId;
        }
        if (selectedTabIndex >= 0) {
            return getTabIdAt(selectedTabIndex);
        }
        return getDefaultTabId();
    }

    public String getDefaultTabId() {
        return "";
    }

    public int getTabPosition(String tabId) {
        return pagerAdapter.getPositionForCategory(tabId);
    }

    public String getTabIdAt(int index) {
        return pagerAdapter.getTabTitle(index);
    }

    public SlidingTabStrategy createTabStrategy() {
        return new SlidingTabStrategy();
    }

    @Override
    public DataProvider createFragmentHandle() {
        // Subclasses change the handle by overriding createTabStrategy.
        return createTabStrategy();
    }

    @Override
    public void onTabsPrepared() {
        super.onTabsPrepared();
    }

    @Override
    public void onTabsLoaded(boolean success, List tabDataList) {
    }

    @Override
    public void destroy() {
        super.destroy();
        // NewsAdProvider.prepareAd tags its ad parameters with the same newsParams.hashCode() as
        // owner hash, so this releases the ads made for these tabs.
        if (newsParams != null) {
            AdCacheManager.getInstance().clearAds(newsParams.hashCode());
        }
    }

    public final int clampOffscreenLimit(int pageCount) {
        // A positive configured limit wins; otherwise every page is kept. The result is then held
        // between 1 and pageCount. For 5 pages, limit 0 gives 5, limit 2 gives 2 and limit 8 gives
        // 5.
        int limit = newsParams != null && newsParams.mOffscreenPageLimit > 0
                ? newsParams.mOffscreenPageLimit
                : pageCount;
        if (limit < 1) {
            limit = 1;
        }
        if (limit > pageCount) {
            limit = pageCount;
        }
        return limit;
    }

    public void setupTabs() {

        // Pages are children of the host fragment. Platform fragments before Jelly Bean MR1 have
        // no child manager, so the fragment's own manager is used there.
        if (isSupportFragment()) {
            FragmentManager fm = supportFragment.getChildFragmentManager();
            pagerAdapter = new NewsPagerAdapter(getHostActivity(), fm, newsParams);
        } else {
            android.app.FragmentManager fm;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                fm = fragment.getChildFragmentManager();
            } else {
                fm = fragment.getFragmentManager();
            }
            pagerAdapter = new NewsPagerAdapter(getHostActivity(), fm, newsParams);
        }
        List<PageInfo> currentTabs = buildTabItems();
        // The adapter is attached even with no channels, so in that case the pager and tab strip
        // are wired to an empty adapter.
        viewPager.setAdapter(pagerAdapter);
        if (currentTabs != null && !currentTabs.isEmpty()) {
            viewPager.setOffscreenPageLimit(clampOffscreenLimit(currentTabs.size()));
            pagerAdapter.setDelegates(currentTabs);
            pagerAdapter.notifyDataSetChanged();
            currentPosition = findSelectedPosition();
            // A saved position in the arguments wins over the computed one and is set without
            // animation. currentPosition still holds the computed value, because pageListener is
            // attached only below.
            if (getArgs() != null && getArgs().containsKey("last_selected_item_pos")) {
                viewPager.setCurrentItem(getArgs().getInt("last_selected_item_pos"), false);
            } else {
                viewPager.setCurrentItem(currentPosition);
            }
        }

        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(pageListener);

        tabStrip.setRoundCornor(true);
        tabStrip.setEnableIndicatorAnim(true);
        // Color.parseColor throws IllegalArgumentException if the settings color string is not a
        // valid color.
        tabStrip.setIndicatorColor(Color.parseColor(SettingsProvider.getInstance().getIndicatorColor()));
        tabStrip.setIndicatorWidth(DimenUtils.dp2px(20f));

    }

    public final List<PageInfo> buildTabItems() {

        List<PageInfo> tabs = new ArrayList<>();

        // Returns null rather than an empty list when there are no channels; setupTabs checks for
        // both.
        if (tabItems.isEmpty()) {
            return null;
        }

        for (NewsListItem item : tabItems) {
            PageInfo pageInfo = null;
            if (isSupportFragment()) {
                // Each page takes the channel's category and name; both branches build the same
                // PageInfo.
                pageInfo = new PageInfo(
                        new NewsPagerSlidingTab.o00O0oOo_2(item.getCategory(), item.getName()));
            } else {
                pageInfo = new PageInfo(
                        new NewsPagerSlidingTab.o00O0oOo_2(item.getCategory(), item.getName()));
            }
            tabs.add(pageInfo);
        }
        return tabs;
    }

    public final int findSelectedPosition() {
        // Falls back to page 0 when the adapter is not yet created or the lookup returns a
        // negative position.
        if (getSelectedTabId() != null && pagerAdapter != null) {
            int position = getTabPosition(getSelectedTabId());
            if (position >= 0) {
                return position;
            }
        }

        return 0;
    }

    @Override
    public void onViewCreated(View contentView) {
        setScene(SceneFactory.create(getSceneContext(), DPLuck.SCENE_NEWS_FEED_TABS));
        tabStrip = (NewsPagerSlidingTab) findView(R.id.ttdp_news_tab_channel);
        viewPager = (NewsViewPager) findView(R.id.ttdp_news_vp_content);
        setupTabs();
    }

    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

            // Only currentPosition is tracked here; refresh and scrollToTop read it.
            if (getCurrentPosition() != position) {
                setCurrentPosition(position);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int index) {
        }

    };

    private int getCurrentPosition() {
        return currentPosition;
    }

    private void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    public final void loadTabItems() {
        tabItems.clear();
        // With no widget parameters, the channels for an empty scene are requested. Clearing first
        // keeps a second call from doubling the list.
        tabItems.addAll(NewsDataSource.getTabItems(newsParams == null ? "" : newsParams.mScene));
    }

    @Override
    public void refresh() {
        // Nothing is done while the host activity is gone or finishing; otherwise only the current
        // page is refreshed.
        if (getHostActivity() == null || getHostActivity().isFinishing()) {
            return;
        }
        if (pagerAdapter != null) {
            pagerAdapter.refreshPage(currentPosition);
        }
    }

    @Override
    public void scrollToTop() {
        // Same guard as refresh; only the current page scrolls to the top.
        if (getHostActivity() == null || getHostActivity().isFinishing()) {
            return;
        }
        if (pagerAdapter != null) {
            pagerAdapter.scrollPageToTop(currentPosition);
        }
    }
}
