/*
 * Supplies the grid's ad cells: it claims Placeholder entries, inflates an ad cell sized from the
 * list width and fills it with the ad AdCacheManager returns for adData. Rendering needs an
 * Activity, taken from the cell's context or else the list's, and a render failure is passed to
 * the item listener as an exposure with no view. setRecyclerView must run before any cell is
 * created, since inflation reads the list's context and width.
 */
package app.feed.grid;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.R;

import app.dp.news.feed.list.ad.AdCacheManager;
import app.dp.news.feed.list.ad.AdHolder;
import app.dp.news.feed.list.ad.AdLoadParams;
import app.dp.news.feed.list.adapter.ItemProvider;
import app.dp.news.feed.list.adapter.ItemViewHolder;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.Placeholder;

public class GridAdAdapter extends ItemProvider {

    public AdLoadParams adData;
    public GridWidget.GridItemListener clickListener;
    public RecyclerView recyclerView;

    @Override
    public Object getLayoutResId() {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.ttdp_item_grid_ad, recyclerView, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            int width = recyclerView.getWidth();
            // Before the list is laid out its width is 0, and the layout file's own size is kept.
            if (width > 0) {
                params.width = AdSizeUtil.getAdWidth(width);
                params.height = AdSizeUtil.getAdHeight(width);
            }
            view.setLayoutParams(params);
        }
        return view;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void bindItem(ItemViewHolder holder, Object data, final int position) {
        FrameLayout adFrame = (FrameLayout) holder.findView(R.id.ttdp_grid_item_ad_frame);
        AdHolder params = AdCacheManager.getInstance().getAd(adData);
        // With no cached ad the cell is left untouched.
        if (params == null) {
            return;
        }
        bindAdView(holder, params, position);
        View adView = params.getAdView();
        if (adView != null) {
            // Clearing first keeps a reused cell from holding a previous ad view beside the new
            // one.
            adFrame.removeAllViews();
            adFrame.addView(adView);
        }
    }

    @Override
    public boolean matchesItem(Object data, int position) {
        return data instanceof Placeholder;
    }

    /**
     * Returns without rendering when neither the cell's nor the list's context is an Activity.
     */
    public final void bindAdView(ItemViewHolder holder, final AdHolder ad, final int position) {
        if (ad == null || holder == null) {
            return;
        }
        Activity activity = null;
        if (holder.getItemView() != null && holder.getItemView().getContext() instanceof Activity) {
            activity = (Activity) holder.getItemView().getContext();
        }
        if (activity == null && recyclerView != null && recyclerView.getContext() != null
                && recyclerView.getContext() instanceof Activity) {
            activity = (Activity) recyclerView.getContext();
        }
        if (activity == null) {
            return;
        }
        // Rendering starts here, before bindItem puts the ad view into the frame.
        ad.render(activity, new AdHolder.RenderListener() {
            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail(int code, String message) {
                // A render error removes the ad's cell (an exposed item with no view goes at once),
                // after the bind that may have reported it.
                if (clickListener != null && recyclerView != null) {
                    recyclerView.post(() -> clickListener.onItemExposed(null, position));
                }
            }
        });
    }

    public void setListener(GridWidget.GridItemListener listener) {
        clickListener = listener;
    }

    public void setAdData(AdLoadParams adData) {
        this.adData = adData;
    }
}
