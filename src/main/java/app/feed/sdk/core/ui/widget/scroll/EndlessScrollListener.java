package app.feed.sdk.core.ui.widget.scroll;

import androidx.recyclerview.widget.RecyclerView;

/** Asks for more when a scroll brings the list's end within getThreshold() items, and tells when a scroll stops. */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public abstract int getThreshold();

    public void onReachEnd() {
    }

    public void onScrollIdle() {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) onScrollIdle();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (dy <= 0 || lm == null || lm.getChildCount() == 0) return;
        int last = recyclerView.getChildAdapterPosition(lm.getChildAt(lm.getChildCount() - 1));
        if (last >= lm.getItemCount() - 1 - getThreshold()) onReachEnd();
    }
}
