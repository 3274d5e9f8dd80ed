/*
 * Adds a child attach listener to the recycler view. It reports each item view's adapter position
 * with true when the view attaches and false when it detaches. Every call to track adds another
 * listener, and nothing here removes one.
 */
package app.feed.sdk.core.ui.widget.scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Tells when a list's item comes into view (attached) and goes out of it (detached), by position. */
public class ScrollTracker {
    public interface ScrollListener {
        void onItemScrolled(boolean visible, int position);
    }

    public void track(final RecyclerView recyclerView, final ScrollListener listener) {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                tell(true, view);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                tell(false, view);
            }

            private void tell(boolean visible, View view) {
                int position = recyclerView.getChildAdapterPosition(view);
                // Views whose adapter position is NO_POSITION are skipped, so the listener only
                // ever sees real positions.
                if (position != RecyclerView.NO_POSITION) listener.onItemScrolled(visible, position);
            }
        });
    }
}
