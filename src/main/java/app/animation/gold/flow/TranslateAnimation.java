/*
 * Moves a View vertically by animating its translationY property with an ObjectAnimator, reporting
 * each animator callback to the shared LiveData state as an AnimationEvent. animate swaps in a new
 * animator on each call. The owner's lifecycle drives pause, resume and release through the base
 * class.
 */
package app.animation.gold.flow;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public final class TranslateAnimation extends LifecycleAnimation {

    /**
     * Events are posted only while animator is non-null; once release has cleared it, every
     * callback posts null to the state.
     */
    public Animator.AnimatorListener listener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // Detaching is conditional here: when animator is null, the listener stays registered
            // on the finished animator.
            if (animator != null)
                animation.removeListener(this);
            getState().setValue(animator != null ? new AnimationEvent.EndEvent(animation) : null);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            getState().setValue(animator != null ? new AnimationEvent.RepeatEvent() : null);
        }

        @Override
        public void onAnimationStart(Animator animation) {
            getState().setValue(animator != null ? new AnimationEvent.StartEvent(animation) : null);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            getState().setValue(animator != null ? new AnimationEvent.CancelEvent() : null);
        }
    };

    public ObjectAnimator animator;

    public TranslateAnimation(LifecycleOwner lifecycleOwner,
            Function1<? super MutableLiveData<AnimationEvent>, Unit> block) {
        super(lifecycleOwner, block);
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(block, "block");
    }

    @Override
    public void configure(long startDelay, long duration, TimeInterpolator interpolator,
            final float... value) {
        Intrinsics.checkNotNullParameter(interpolator, "interpolator");
        Intrinsics.checkNotNullParameter(value, "value");
    }

    /**
     * Example: animate(view, 250, 0f, -120f) slides the view 120 pixels up from its laid-out
     * position over 250 ms. A single value animates from the current translationY.
     */
    @Override
    public void animate(View view, long duration, final float... value) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(value, "value");
        // Each call cancels the previous animator before replacing it.
        if (animator != null)
            animator.cancel();
        // Arrays.copyOf gives the animator its own array, so later changes to the caller's array
        // do not alter the keyframes.
        animator = ObjectAnimator.ofFloat(view, "translationY", Arrays.copyOf(value, value.length));
        // Listener, interpolator and duration are set before start, or the start callback and the
        // first frames would run without them.
        if (animator != null)
            animator.addListener(listener);
        if (animator != null)
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
        if (animator != null)
            animator.setDuration(duration);
        if (animator != null)
            animator.start();
    }

    @Override
    public void release() {
        // Cancelling before nulling lets the cancel callback still see animator and post a
        // CancelEvent; after that, pause and resume do nothing.
        if (animator != null)
            animator.cancel();
        this.listener = null;
        this.animator = null;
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
