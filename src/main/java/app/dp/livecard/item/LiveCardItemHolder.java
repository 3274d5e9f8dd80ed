/*
 * Shows live cards in a LiveCardRecyclerView. getLayoutResId inflates the item view sized from the
 * list's width, matchesItem accepts live-card feed items, and bindItem puts a card view into the
 * item's frame and binds its JSON. The recycler view must be set before layout or binding, as both
 * use it. On the first bind after the list is marked as init, a posted task plays that card if it
 * is visible, and the flag is cleared so this runs once per init.
 */
package app.dp.livecard.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bulivecard.LiveCardRecyclerView;

import app.dp.news.feed.list.adapter.ItemProvider;
import app.dp.news.feed.list.adapter.ItemViewHolder;
import app.dp.news.feed.list.core.AppContext;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;
import app.dp.news.feed.list.util.DimenUtils;

import org.json.JSONException;

public class LiveCardItemHolder extends ItemProvider {
    public CardViewWrapper cardPresenter;
    public LiveCardRecyclerView recyclerView;
    public FeedItem feedItem;

    public void setRecyclerView(LiveCardRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public Object getLayoutResId() {
        // Inflating against the list without attaching gives the view layout params to adjust.
        View view = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.ttdp_item_live_card, recyclerView, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            int w = recyclerView.getWidth();
            // Before layout the width is 0, and the size from the layout file is kept. At 1080 px
            // with 3x density the card is 1080 wide and 1080 - 18 = 1062 high.
            if (w > 0) {
                params.width = w;
                params.height = w  - DimenUtils.dp2px(6);
            }
            view.setLayoutParams(params);
        }
        return view;
    }

    @Override
    public boolean matchesItem(Object item, int position) {
        if (item instanceof FeedItem) {
            FeedItem feedItem = (FeedItem) item;
            return feedItem.isLiveCard();
        }

        return false;
    }

    @Override
    public void bindItem(final ItemViewHolder viewHolder, Object item, final int position) {
        FrameLayout container = (FrameLayout) viewHolder.findView(R.id.ttdp_live_card_item_frame);
        feedItem = (FeedItem) item;
        // The item is stored on the item view under the frame's id, so it can be found from the
        // view later.
        viewHolder.itemView.setTag(R.id.ttdp_live_card_item_frame, item);

        // An empty frame gets a new card. Otherwise the existing child is wrapped again and
        // detached, then added back below, so the card view is reused.
        if (container.getChildCount() == 0) {
            cardPresenter = CardViewWrapper.create(recyclerView.getContext(), null, position, 1, 3);
        } else {
            View oldChild = container.getChildAt(0);
            cardPresenter = CardViewWrapper.wrap(oldChild);
            container.removeAllViews();
        }
        // The JSON is bound before the card is added back to the frame.
        reportShow();
        container.addView(cardPresenter.getView());

        if (recyclerView.isInit()) {
            // Posting defers the visibility check until after the current layout pass.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView.isItemVisible(viewHolder.itemView)) {
                        recyclerView.playItem(position);
                    }
                }
            });
            recyclerView.setInit(false);
        }
    }

    public final void reportShow() {
        // If the JSON has no request_id, getString throws and the empty string is passed on.
        String requestId = "";
        try {
            requestId = feedItem.getJson().getString("request_id");
        } catch (JSONException e) {
            // ignore
        }

        cardPresenter.report(feedItem.getJson().toString(), "live_channel", requestId, requestId,
                false, false, false);
    }
}
