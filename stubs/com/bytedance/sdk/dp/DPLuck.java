// Stand-in for the content SDK's scene names (com.bytedance.sdk.dp, not served): the scene the news tabs open in.
package com.bytedance.sdk.dp;

public final class DPLuck {
    public static final String SCENE_NEWS_FEED_TABS = "news_feed_tabs";

    private DPLuck() {
    }

    public static final String SCENE_GRID = "grid";
}
