// Stand-in for the content SDK's dislike content layout with the reveal clip (com.bytedance.sdk.dp, not served):
// while the clip animation is on it draws only the band the dialog's animator sets, from the top or the bottom.
package com.bytedance.sdk.dp.core.view.dislike;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class DPNewDPDislikeRelativeLayout extends DPDislikeRelativeLayout {
    private boolean clipEnabled;
    private boolean fromBottomToTop;
    private int drawingClip;

    public DPNewDPDislikeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The page flipper that the layout holds (the stand-in needs no handle on it). */
    public void O0OOo0(View flipper) {
    }

    public void setClipAnimationEnable(boolean enable) {
        clipEnabled = enable;
    }

    public void setFromBottomToTop(boolean fromBottom) {
        fromBottomToTop = fromBottom;
    }

    public void setDrawingClip(int clip) {
        drawingClip = clip;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (clipEnabled) {
            if (fromBottomToTop) {
                canvas.clipRect(0, drawingClip, getWidth(), getHeight());
            } else {
                canvas.clipRect(0, 0, getWidth(), drawingClip);
            }
        }
        super.dispatchDraw(canvas);
    }
}
