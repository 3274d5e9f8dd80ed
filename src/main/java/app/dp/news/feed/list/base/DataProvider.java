package app.dp.news.feed.list.base;

/** What a page asks for its data; each page creates its own when it starts. */
public class DataProvider {
}
