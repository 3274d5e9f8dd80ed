// Stand-in for the content SDK's live-card list (com.bytedance.sdk.dp, not served): a RecyclerView that knows
// whether its first cards are still to be bound (init), whether a card is on screen, and plays the card at a
// position (the live card in the cell's frame, ttdp_live_card_item_frame).
package com.bytedance.sdk.dp.core.bulivecard;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.R;

import app.dp.livecard.item.CardViewWrapper;

public class LiveCardRecyclerView extends RecyclerView {
    private boolean init = true;

    public LiveCardRecyclerView(Context context) {
        super(context);
    }

    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    public boolean isItemVisible(View item) {
        return item.getParent() == this && item.getLocalVisibleRect(new Rect());
    }

    public void playItem(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        ViewGroup frame = holder == null ? null : holder.itemView.findViewById(R.id.ttdp_live_card_item_frame);
        if (frame != null && frame.getChildCount() > 0) {
            CardViewWrapper.wrap(frame.getChildAt(0)).play();
        }
    }
}
