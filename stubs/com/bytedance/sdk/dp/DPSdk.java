// Stand-in for the content SDK's entry (com.bytedance.sdk.dp, not served): its widget factory hands back the
// project's own news tabs fragment, which extends the SDK's base fragment.
package com.bytedance.sdk.dp;

import app.dp.news.feed.list.base.BaseFragment;
import app.dp.news.feed.list.item.NewsTabsFragment;

public final class DPSdk {
    private static final Factory FACTORY = new Factory();

    private DPSdk() {
    }

    public static Factory factory() {
        return FACTORY;
    }

    public static final class Factory {
        /** The news tabs widget for the params. */
        public BaseFragment createNewsTabs(DPWidgetNewsParams params) {
            NewsTabsFragment tabs = new NewsTabsFragment();
            tabs.setNewsParams(params);
            return tabs;
        }
    }
}
