package app.dp.news.feed.widget.tab.pager;

import com.bytedance.sdk.dp.core.bunews.tab.NewsPagerSlidingTab;

/** One page of the news pager: the channel tab it shows. */
public class PageInfo {
    private final NewsPagerSlidingTab.Tab tab;

    public PageInfo(NewsPagerSlidingTab.Tab tab) {
        this.tab = tab;
    }

    public NewsPagerSlidingTab.Tab getTab() {
        return tab;
    }
}
