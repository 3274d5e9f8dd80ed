/*
 * List item type for news entries with no image: it uses the no-image layout, keeps the base
 * binding, and claims FeedItems whose display type and cell type are both 0.
 */
package app.dp.news.feed.list.item;

import com.bytedance.sdk.dp.R;

import app.dp.news.feed.list.adapter.ItemViewHolder;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;

public class NewsNoImageItem extends NewsItemBase {

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_item_news_no_image;
    }

    @Override
    public void bindViewHolder(ItemViewHolder holder, Object item, int position) {
        super.bindViewHolder(holder, item, position);
    }

    @Override
    public boolean isViewType(Object item, int position) {
        // instanceof is false for null, so a null item is rejected without a cast.
        FeedItem feedItem = item instanceof FeedItem ? (FeedItem) item : null;
        if (feedItem == null) {
            return false;
        }

        return feedItem.getDisplayType() == 0 && feedItem.getCellType() == 0;
    }
}
