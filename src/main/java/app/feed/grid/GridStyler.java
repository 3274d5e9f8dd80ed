/*
 * Binds FeedItem data to the grid cell layout for a recycler adapter; matchesItem accepts any
 * FeedItem. Each bind tags the cell view with its item, writes the title and the like count, and
 * wires the avatar and close views to the grid's item listener. The recycler view, grid params and
 * category are only stored in public fields; binding does not read them.
 */
package app.feed.grid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.R;

import app.dp.news.feed.list.adapter.ItemProvider;
import app.dp.news.feed.list.adapter.ItemViewHolder;
import app.feed.sdk.core.component.utils.CountFormatter;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;

/**
 * The grid cell of a video item: its title and likes; the avatar opens the author, the close mark the dislike
 * popup. The cell carries its item as its tag.
 */
public class GridStyler extends ItemProvider {
    public GridWidget.GridItemListener listener;
    public RecyclerView recyclerView;
    public DPWidgetGridParams params;
    public String category;

    @Override
    public Object getLayoutResId() {
        return R.layout.ttdp_item_grid;
    }

    @Override
    public void bindItem(ItemViewHolder holder, Object data, final int position) {
        final FeedItem item = (FeedItem) data;
        holder.getItemView().setTag(item);
        holder.setText(R.id.ttdp_grid_item_desc, item.getTitle());
        // Counts under 10000 show as they are, so 8421 gives "8421赞". 123456 is divided by 10000
        // and printed with two decimals as "12.35万赞".
        holder.setText(R.id.ttdp_grid_item_like, CountFormatter.format(item.getLikeCount(), 2) + "赞");
        // The listener is read at click time, so a listener set after binding still receives
        // clicks. With none set, a click does nothing.
        holder.setOnClickListener(R.id.ttdp_grid_item_avatar, v -> {
            if (listener != null) listener.onItemClick(item, position);
        });
        holder.setOnClickListener(R.id.ttdp_grid_item_close, v -> {
            // Passes the clicked close view and the position captured when the cell was bound.
            if (listener != null) listener.onItemExposed(v, position);
        });
    }

    @Override
    public boolean matchesItem(Object data, int position) {
        return data instanceof FeedItem;
    }

    public void setListener(GridWidget.GridItemListener listener) {
        this.listener = listener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setAdData(DPWidgetGridParams params, String category) {
        this.params = params;
        this.category = category;
    }
}
