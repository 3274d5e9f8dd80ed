package app.dp.news.feed.list.item;

import app.dp.news.feed.list.base.DataProvider;

/** The news tabs page's data: its channels come from NewsDataSource when it starts. */
public class SlidingTabStrategy extends DataProvider {
}
