/*
 * List item type for news entries with one small image. It claims unfiltered FeedItems with
 * display type 3 and cell type 0. On bind it rounds the image view's corners from theme settings
 * and loads the item's first image.
 */
package app.dp.news.feed.list.item;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;

import app.dp.news.feed.list.adapter.ItemViewHolder;
import app.dp.news.feed.list.core.AppContext;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;
import app.dp.news.feed.list.settings.ThemeConfig;

public class NewsSmallImageItem extends NewsItemBase {
    /**
     * Reassigned on every bind, so it holds the view of the most recently bound holder.
     */
    public DPRoundImageView mRoundImage;

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_item_news_small_image;
    }

    @Override
    public void bindViewHolder(ItemViewHolder holder, Object item, int position) {
        super.bindViewHolder(holder, item, position);
        if (holder == null || !(item instanceof FeedItem)) {
            return;
        }

        FeedItem feedItem = (FeedItem) item;
        // A null or empty image list gives a null source instead of an exception; otherwise only
        // the first entry's URL is used.
        String imageSrc = (feedItem.getImageList() == null || feedItem.getImageList().isEmpty()) ? null : feedItem.getImageList().get(0).getUrl();
        mRoundImage = (DPRoundImageView) holder.findView(R.id.ttdp_news_small_image);
        mRoundImage.setCornerRadius(ThemeConfig.SettingsProvider().getCornerRadius());
        // The requested size is half of each dimension resource, and the height comes from the
        // three-image height resource.
        holder.loadImage(R.id.ttdp_news_small_image, imageSrc,
                AppContext.get().getResources().getDimensionPixelSize(R.dimen.ttdp_news_small_image_width) / 2,
                AppContext.get().getResources().getDimensionPixelSize(R.dimen.ttdp_news_three_image_height) / 2);
    }

    @Override
    public boolean isViewType(Object item, int position) {
        FeedItem feedItem = item instanceof FeedItem ? (FeedItem) item : null;
        if (feedItem == null) {
            return false;
        }
        if (feedItem.isFiltered()) {
            return false;
        }

        return feedItem.getDisplayType() == 3 && feedItem.getCellType() == 0;
    }
}
