// Stand-in for the content SDK's swipe-back layout (com.bytedance.sdk.dp, not served): when enabled, a swipe to
// the right over a third of its width tells the listeners it passed the threshold and closes.
package com.bytedance.sdk.dp.core.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DPSwipeBackLayout extends FrameLayout {
    private final List<SwipeListener> listeners = new ArrayList<>();
    private boolean enableGesture = true;
    private View contentView;
    private float downX;

    public DPSwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public void setEnableShadow(boolean enable) {
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getRawX();
        return enableGesture && event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getRawX() - downX > 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) return false;
        float dx = event.getRawX() - downX;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && contentView != null) {
            contentView.setTranslationX(Math.max(0, dx));
            for (SwipeListener l : listeners) l.onScroll(1, Math.max(0, dx) / Math.max(1, getWidth()));
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (dx > getWidth() / 3f) {
                for (SwipeListener l : new ArrayList<>(listeners)) {
                    l.onScrollOverThreshold();
                    l.onClose();
                }
            } else if (contentView != null) {
                contentView.setTranslationX(0);
            }
        }
        return true;
    }

    public interface SwipeListener {
        void onClose();

        void onStateChange(int state);

        void onScroll(int state, float scrollPercent);

        void onScrollOverThreshold();
    }
}
