package app.dp.news.feed.list.item;

/** A news cell kind the registry lists; the tree gives it no layout or items of its own. */
public class LargeImageItemProvider extends NewsItemBase {
}
