/*
 * Lays a cover view (the second child) over a page (the first child) and opens it when the user
 * pulls up past the end of the page. The interceptor takes the gesture once the page's first
 * RecyclerView can't scroll further down and the finger has moved up more than the touch slop.
 * onTouchEvent then reports each move to the listener and switches to COVER if the release is more
 * than a quarter of the height above the down point. setMode keeps the cover's visibility in step
 * with the mode and tells the listener.
 */
package com.tool.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A page with a cover: the first child is the page, the second the cover (hidden in NORMAL mode). While
 * scrolling is enabled, pulling up at the end of the page's list turns to COVER mode, which shows the cover
 * over the page; setMode(NORMAL) hides it again.
 */
public class PullCoverLayout extends FrameLayout {
    public enum Mode { NORMAL, COVER }

    public interface OnPullCoverListener {
        void onPull(int dx, int dy);

        void onModeChanged(Mode mode);
    }

    /**
     * Distance, scaled for the device, that a finger must move before the gesture counts as a
     * pull.
     */
    private final int touchSlop;
    private boolean enableScroll = true;
    private Mode mode = Mode.NORMAL;
    private OnPullCoverListener listener;
    /**
     * The down point is recorded only by the interceptor, and onTouchEvent measures dx and dy from
     * it, so both rely on the interceptor having seen the gesture's ACTION_DOWN.
     */
    private float downX;
    private float downY;

    public PullCoverLayout(Context context) {
        this(context, null);
    }

    public PullCoverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children declared in XML exist only once inflation finishes, so the cover's starting
        // visibility is applied here.
        applyMode();
    }

    public void setEnableScroll(boolean enable) {
        enableScroll = enable;
    }

    public void setOnPullCoverListener(OnPullCoverListener listener) {
        this.listener = listener;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        // Setting the same mode twice does nothing, so the listener hears only real changes.
        if (this.mode == mode) {
            return;
        }
        this.mode = mode;
        applyMode();
        if (listener != null) {
            listener.onModeChanged(mode);
        }
    }

    private void applyMode() {
        if (getChildCount() > 1) {
            getChildAt(1).setVisibility(mode == Mode.COVER ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Searches depth-first and returns the first RecyclerView in child order, or null if there is
     * none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableScroll || mode != Mode.NORMAL || getChildCount() == 0) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            RecyclerView list = findList(getChildAt(0));
            // A page with no list counts as already at its end.
            boolean atEnd = list == null || !list.canScrollVertically(1);
            return atEnd && downY - ev.getY() > touchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int dx = (int) (ev.getX() - downX);
        int dy = (int) (ev.getY() - downY);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && listener != null) {
            listener.onPull(dx, dy);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && -dy > getHeight() / 4) {
            setMode(Mode.COVER);
        }
        return true;
    }
}
