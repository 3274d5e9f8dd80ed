/*
 * A FrameLayout that reports every measure pass to one optional listener, passing the sizes taken
 * from the parent's measure specs.
 */
package com.mc.cpyr.module_photo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class CameraMeasureFrameLayout extends FrameLayout {
    public OnMeasureListener measureListener;

    public interface OnMeasureListener {
        void onMeasured(int width, int height);
    }

    public CameraMeasureFrameLayout(Context context) {
        super(context);
    }

    public CameraMeasureFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measureListener != null) {
            // Sizes come from the specs rather than the measured size, so under an AT_MOST spec
            // they can exceed what the layout finally measures.
            measureListener.onMeasured(MeasureSpec.getSize(widthMeasureSpec),
                    MeasureSpec.getSize(heightMeasureSpec));
        }
    }

    public final void setOnMeasureListener(OnMeasureListener listener) {
        // Replaces any earlier listener; null turns reporting off.
        this.measureListener = listener;
    }
}
