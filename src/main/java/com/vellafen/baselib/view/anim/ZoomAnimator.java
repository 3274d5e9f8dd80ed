/*
 * Pulses a view by animating its scale through the given factors over one second per loop, and
 * BaseAnimator.start repeats the loop. For example, 1, 1.2, 1 grows the view by a fifth and
 * shrinks it back.
 */
package com.vellafen.baselib.view.anim;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.lifecycle.Lifecycle;

/**
 * Scales the view through the given factors.
 */
public class ZoomAnimator extends BaseAnimator {
    public final float[] values;

    public ZoomAnimator(Lifecycle lifecycle, View view, float... values) {
        super(lifecycle, view);
        this.values = values;
    }

    @Override
    public ValueAnimator createAnimator(View view) {
        // The same factors drive scaleX and scaleY, so the view keeps its proportions.
        return ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, values), PropertyValuesHolder.ofFloat(View.SCALE_Y, values)).setDuration(1000L);
    }
}
