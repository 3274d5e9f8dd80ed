/*
 * Runs a scale animation on a view and reports it through the base class's state LiveData. animate
 * builds an ObjectAnimator that drives scaleX and scaleY through the same values with ease-in-out
 * timing. It posts a StartEvent and an EndEvent as the animator reports them, and it keeps the
 * animator so that pause, resume and release can act on it. configure does nothing, so the
 * animation's settings come only from animate.
 */
package app.animation.gold.flow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

/**
 * Scales a view through the given values on both axes (e.g. 1.0f, 1.1f, 1.0f pulses it once),
 * reporting start and end through the state LiveData like the other kinds.
 */
public final class ZoomAnimation extends LifecycleAnimation {

    /**
     * Null before the first animate and after release; each animate call replaces it.
     */
    public ObjectAnimator animator;

    public ZoomAnimation(LifecycleOwner lifecycleOwner,
            Function1<? super MutableLiveData<AnimationEvent>, Unit> block) {
        super(lifecycleOwner, block);
    }

    @Override
    public void animate(View view, long duration, final float... value) {
        animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", value), PropertyValuesHolder.ofFloat("scaleY", value));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                getState().setValue(new AnimationEvent.StartEvent(animation));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                getState().setValue(new AnimationEvent.EndEvent(animation));
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    public void configure(long startDelay, long duration, TimeInterpolator interpolator,
            final float... value) {
    }

    @Override
    public void release() {
        // Cancelling a started animator still calls onAnimationEnd, so release posts an EndEvent
        // before dropping the animator.
        if (animator != null)
            animator.cancel();
        animator = null;
    }

    @Override
    public void resume() {
        if (animator != null)
            animator.resume();
    }

    @Override
    public void pause() {
        if (animator != null)
            animator.pause();
    }
}
