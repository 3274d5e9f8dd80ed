/*
 * Binds a FeedItem's title and source into a cell and routes taps to the list's click listener
 * with the position the cell was bound at. The ItemProvider methods forward to getLayoutId,
 * bindViewHolder and isViewType, which cell kinds override.
 */
package app.dp.news.feed.list.item;

import android.widget.TextView;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;

import app.dp.news.feed.list.adapter.ItemProvider;
import app.dp.news.feed.list.adapter.ItemViewHolder;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;

/**
 * A news cell: shows the item's title and source, and reports a tap to the list's click listener. A cell kind
 * names its layout and the items it takes; this base takes none.
 */
public class NewsItemBase extends ItemProvider {
    public NewsProviderRegistry.OnItemClickListener clickListener;
    public DPWidgetNewsParams newsParams;
    public String sceneTag;

    /**
     * 0 here, as the base names no layout of its own.
     */
    public Object getLayoutId() {
        return 0;
    }

    public void bindViewHolder(ItemViewHolder holder, Object item, final int position) {
        // Any item that is not a FeedItem is left unbound.
        if (holder == null || !(item instanceof FeedItem)) {
            return;
        }
        FeedItem feedItem = (FeedItem) item;
        ((TextView) holder.getView(R.id.ttdp_news_item_title)).setText(feedItem.getTitle());
        ((TextView) holder.getView(R.id.ttdp_news_item_source)).setText(feedItem.getSourceName());
        // position is the one captured at bind time; if rows move without a rebind, the listener
        // gets that older position.
        holder.getItemView().setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(v, position);
            }
        });
    }

    public boolean isViewType(Object item, int position) {
        // False for every item, so the base cell never matches unless a subclass overrides this.
        return false;
    }

    @Override
    public Object getLayoutResId() {
        return getLayoutId();
    }

    @Override
    public void bindItem(ItemViewHolder holder, Object data, int position) {
        bindViewHolder(holder, data, position);
    }

    @Override
    public boolean matchesItem(Object data, int position) {
        return isViewType(data, position);
    }

    public void setClickListener(NewsProviderRegistry.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setNewsParams(DPWidgetNewsParams newsParams) {
        this.newsParams = newsParams;
    }

    public void setSceneTag(String sceneTag) {
        this.sceneTag = sceneTag;
    }
}
