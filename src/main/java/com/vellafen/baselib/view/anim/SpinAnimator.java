/*
 * Spins a view by animating its rotation through the given angles in degrees over one second per
 * loop, and BaseAnimator.start repeats the loop. For example, 0, 360 makes one full turn each
 * second.
 */
package com.vellafen.baselib.view.anim;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.lifecycle.Lifecycle;

/**
 * Turns the view through the given angles in degrees.
 */
public class SpinAnimator extends BaseAnimator {
    public final float[] values;

    public SpinAnimator(Lifecycle lifecycle, View view, float... values) {
        super(lifecycle, view);
        this.values = values;
    }

    @Override
    public ValueAnimator createAnimator(View view) {
        return ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.ROTATION, values)).setDuration(1000L);
    }
}
