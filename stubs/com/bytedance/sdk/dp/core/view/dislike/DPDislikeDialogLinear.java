// Stand-in for the content SDK's dislike dialog root (com.bytedance.sdk.dp, not served): a tap outside the
// content view tells the listener (the dialog cancels).
package com.bytedance.sdk.dp.core.view.dislike;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class DPDislikeDialogLinear extends LinearLayout {
    private View listenerView;
    private O0OOo0 listener;

    public interface O0OOo0 {
        void a();
    }

    public DPDislikeDialogLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListenerView(View view) {
        listenerView = view;
    }

    public void setListener(O0OOo0 listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null && listenerView != null) {
            Rect r = new Rect();
            listenerView.getHitRect(r);
            if (!r.contains((int) event.getX(), (int) event.getY())) {
                listener.a();
            }
        }
        return true;
    }
}
