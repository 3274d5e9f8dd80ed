package app.dp.news.feed.list.adapter;

/** One kind of list cell: its layout, the items it shows, and how it binds one. */
public abstract class ItemProvider {
    public abstract Object getLayoutResId();

    public abstract void bindItem(ItemViewHolder holder, Object data, int position);

    public abstract boolean matchesItem(Object data, int position);
}
