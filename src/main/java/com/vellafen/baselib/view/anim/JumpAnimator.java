/*
 * Bobs a view by animating translationY through the given pixel offsets over one second per loop,
 * and BaseAnimator.start repeats the loop. For example, 0, -20, 0 lifts the view 20 px and lets it
 * fall back.
 */
package com.vellafen.baselib.view.anim;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.lifecycle.Lifecycle;

/**
 * Moves the view up and down through the given vertical offsets.
 */
public class JumpAnimator extends BaseAnimator {
    public final float[] values;

    public JumpAnimator(Lifecycle lifecycle, View view, float... values) {
        super(lifecycle, view);
        this.values = values;
    }

    @Override
    public ValueAnimator createAnimator(View view) {
        // The values array is read each time an animator is built, so a change to it takes effect
        // on the next start.
        return ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, values)).setDuration(1000L);
    }
}
