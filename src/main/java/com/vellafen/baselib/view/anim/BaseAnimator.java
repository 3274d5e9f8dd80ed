package com.vellafen.baselib.view.anim;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * A looping view animation tied to a lifecycle: start runs it after a delay, cancel stops it, and it stops by itself
 * when the lifecycle is destroyed.
 */
public abstract class BaseAnimator implements DefaultLifecycleObserver {
    public final Lifecycle lifecycle;
    public final View view;
    public ValueAnimator animator;

    public BaseAnimator(Lifecycle lifecycle, View view) {
        this.lifecycle = lifecycle;
        this.view = view;
        lifecycle.addObserver(this);
    }

    /** The animation of one loop; start repeats it until cancelled. */
    public abstract ValueAnimator createAnimator(View view);

    public void start(long delay) {
        cancel();
        animator = createAnimator(view);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setStartDelay(delay);
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        cancel();
        lifecycle.removeObserver(this);
    }
}
