/*
 * Connects a RecyclerView's child attach and detach callbacks to a ViewPagerLayoutManager's
 * page-change listener. The listener is read from the manager on every callback, so one set or
 * replaced later still gets the calls, and a null listener skips the call.
 */
package app.core.modules.wallpaper.view.pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.module_wallpaper.view.listener.OnPageChangeListener;
import com.mc.cpyr.module_wallpaper.view.widget.ViewPagerLayoutManager;

/**
 * ViewPagerLayoutManager's page watch: the first attached page completes the set-up, a detached page is
 * released in the direction the list last scrolled.
 */
public final class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    private final ViewPagerLayoutManager manager;

    public ChildAttachListener(ViewPagerLayoutManager manager) {
        this.manager = manager;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        OnPageChangeListener listener = ViewPagerLayoutManager.getPageChangeListener(manager);
        // The count check fires onInitComplete only when the newly attached page is the manager's
        // sole child; attaches that follow while others are attached do nothing.
        if (listener != null && manager.getChildCount() == 1) {
            listener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        OnPageChangeListener listener = ViewPagerLayoutManager.getPageChangeListener(manager);
        if (listener != null) {
            // A scroll delta of zero passes true, the same as a positive delta; the position is
            // the detached view's adapter position.
            listener.onPageRelease(ViewPagerLayoutManager.getScrollDelta(manager) >= 0, manager.getPosition(view));
        }
    }
}
