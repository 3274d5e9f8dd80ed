/*
 * A staggered-grid layout manager whose vertical scrolling can be switched off with a public flag;
 * while the flag is set, every vertical scroll request is swallowed.
 */
package com.mc.cpyr.module_wallpaper.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 可锁定竖直滑动的瀑布流布局管理器
 */
public final class ExpandStaggeredManager extends StaggeredGridLayoutManager {

    /**
     * Checked on every vertical scroll request; callers assign it directly because there is no
     * setter.
     */
    public boolean scrollLocked;

    public ExpandStaggeredManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returning 0 reports that no distance was consumed, so the content stays where it is;
        // horizontal scrolling is not affected.
        if (scrollLocked) {
            // 禁止滚动
            return 0;
        }
        return super.scrollVerticallyBy(dy, recycler, state);
    }

}
