/*
 * Shakes a view by rotating it to -10, 10, -10 and 10 degrees and back to 0 within 600 ms;
 * BaseAnimator.start repeats that loop until cancel is called or the lifecycle is destroyed.
 */
package com.vellafen.baselib.view.anim;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.lifecycle.Lifecycle;

/**
 * Shakes the view: a quick left-right turn back to rest.
 */
public class JitterAnimator extends BaseAnimator {

    public JitterAnimator(Lifecycle lifecycle, View view) {
        super(lifecycle, view);
    }

    @Override
    public ValueAnimator createAnimator(View view) {
        return ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -10f, 10f, -10f, 10f, 0f).setDuration(600L);
    }
}
