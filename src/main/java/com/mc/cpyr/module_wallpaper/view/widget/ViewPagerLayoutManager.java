/*
 * Turns a linear layout manager into a one-page-at-a-time pager. A PagerSnapHelper, created in the
 * constructor, is attached when the RecyclerView joins a window, so scrolling settles on a single
 * child. At that point a ChildAttachListener built around this manager is also registered. When
 * scrolling goes idle with exactly one child laid out, the registered listener receives that
 * child's adapter position and whether it is the last item. Each scroll call records its requested
 * distance in scrollDelta, which a static getter exposes.
 */
package com.mc.cpyr.module_wallpaper.view.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.modules.wallpaper.view.pager.ChildAttachListener;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.mc.cpyr.module_wallpaper.view.listener.OnPageChangeListener;

public final class ViewPagerLayoutManager extends LinearLayoutManager {


    /**
     * Created in the constructor; onAttachedToWindow and onScrollStateChanged dereference it
     * without a null check, so it must stay non-null.
     */
    public PagerSnapHelper pagerSnapHelper;

    /**
     * Set only in onAttachedToWindow, so it is null until the manager's RecyclerView is attached.
     */
    public RecyclerView recyclerView;



    public OnPageChangeListener pageChangeListener;


    /**
     * The dy or dx of the most recent scroll request, stored before super runs, so it is the
     * amount asked for, not the amount consumed at an edge.
     */
    public int scrollDelta;

    public ViewPagerLayoutManager(Context context) {
        super(context);
        initPagerSnapHelper();
    }

    /**
     * Static access to the listener field; returns null when setPageChangeListener was never
     * called.
     */
    public static final OnPageChangeListener getPageChangeListener(ViewPagerLayoutManager manager) {
        return manager.pageChangeListener;
    }

    public static final int getScrollDelta(ViewPagerLayoutManager manager) {
        return manager.scrollDelta;
    }

    public final void setPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public final void initPagerSnapHelper() {
        pagerSnapHelper = new PagerSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        SnapHelper pagerSnapHelper = this.pagerSnapHelper;
        // Attaching here makes flings and drags come to rest on a whole child, which is what lets
        // findSnapView name the shown page once scrolling is idle.
        pagerSnapHelper.attachToRecyclerView(view);
        this.recyclerView = view;
        view.addOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_SETTLING: {
                // 滚动
                PagerSnapHelper pagerSnapHelper = this.pagerSnapHelper;
                View currentView = pagerSnapHelper.findSnapView(this);
                if (currentView == null) return;
                int position = getPosition(currentView);
            }
            break;
            case RecyclerView.SCROLL_STATE_DRAGGING: {
                // 手指做了拖的动作
                PagerSnapHelper pagerSnapHelper = this.pagerSnapHelper;
                View currentView = pagerSnapHelper.findSnapView(this);
                if (currentView == null) return;
                int position = getPosition(currentView);
            }
            break;
            case RecyclerView.SCROLL_STATE_IDLE: {
                // 停止滚动
                PagerSnapHelper pagerSnapHelper = this.pagerSnapHelper;
                View currentView = pagerSnapHelper.findSnapView(this);
                // findSnapView gives null when no children are laid out, for example with an empty
                // adapter, and then nothing is reported.
                if (currentView == null) return;
                int position = getPosition(currentView);
                boolean isBottom = false;
                // Reporting waits until only one child is attached, meaning the pager rests on a
                // full page. Example: with 5 items at rest on position 4, 4 == 5 - 1, so isBottom
                // is true; at rest on position 2 it stays false.
                if (pageChangeListener != null && getChildCount() == 1) {
                    OnPageChangeListener pageChangeListener = this.pageChangeListener;
                    if (position == getItemCount() - 1) {
                        isBottom = true;
                    }

                    pageChangeListener.onPageSelected(position, isBottom);
                }
            }
            break;
        }
    }

    /**
     * 监听页面切换
     */
    public final RecyclerView.OnChildAttachStateChangeListener childAttachListener = new ChildAttachListener(this);


    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded first so that the value holds the requested distance even if super scrolls
        // less.
        this.scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
