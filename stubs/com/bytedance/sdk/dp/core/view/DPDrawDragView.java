// Stand-in for the content SDK's draggable panel (com.bytedance.sdk.dp, not served): a vertical layout that
// tells its listener to close when it is dragged down over a quarter of its height.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class DPDrawDragView extends LinearLayout {
    private DragListener listener;
    private float downY;

    public DPDrawDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListener(DragListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getRawY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && event.getRawY() - downY > getHeight() / 4f && listener != null) {
            listener.onClose();
        }
        return true;
    }

    public interface DragListener {
        void onClose();
    }
}
