/*
 * Base for animations tied to a LifecycleOwner. The constructor registers an observer that calls
 * resume on resume, pause on pause, and, on destroy, release followed by deregistration. Each
 * instance lazily owns one MutableLiveData of AnimationEvent. Subclasses post to it from animator
 * callbacks, and the caller's block receives it once, during construction.
 */
package app.animation.gold.flow;

import android.animation.TimeInterpolator;
import android.view.View;

import app.lifecycle.observer.DefaultLifecycleObserver;
import app.lifecycle.observer.LifecycleObserversKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public abstract class LifecycleAnimation {

    /**
     * Lazy over StateHolderFactory: the MutableLiveData is created on the first getState call, and
     * that same instance is returned afterwards.
     */
    public final Lazy stateHolder = LazyKt.lazy(StateHolderFactory.INSTANCE);

    public LifecycleAnimation(LifecycleOwner _lifecycleOwner,
            Function1<? super MutableLiveData<AnimationEvent>, Unit> block) {
        Intrinsics.checkNotNullParameter(_lifecycleOwner, "_lifecycleOwner");
        Intrinsics.checkNotNullParameter(block, "block");
        owner = _lifecycleOwner;
        Lifecycle lifecycle = null;
        if (_lifecycleOwner != null) {
            lifecycle = _lifecycleOwner.getLifecycle();
        }
        // Copied into an effectively final local so the anonymous observer can read it in
        // onDestroy.
        Lifecycle finalLifecycle = lifecycle;
        DefaultLifecycleObserver observer = new DefaultLifecycleObserver() {
            @Override
            public void onResume(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                resume();
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                pause();
            }

            // Releases the animator first, then hands this observer to removeDefaultObserver on
            // the captured lifecycle.
            @Override
            public void onDestroy(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                release();
                Lifecycle lifecycle = finalLifecycle;
                if (lifecycle != null)
                    LifecycleObserversKt.removeDefaultObserver(lifecycle, this);
            }

            // onCreate, onStart and onStop only forward to LifecycleCallbacks helpers and never
            // touch the animation.
            @Override
            public void onCreate(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                DefaultLifecycleObserver.LifecycleCallbacks.onCreate(this, owner);
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                DefaultLifecycleObserver.LifecycleCallbacks.onStop2(this, owner);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                DefaultLifecycleObserver.LifecycleCallbacks.onStart2(this, owner);
            }
        };
        if (lifecycle != null) {
            LifecycleObserversKt.addDefaultObserver(lifecycle, observer);
        }
        // The block runs inside the base constructor, before subclass field initializers. If the
        // block calls animate, a subclass listener is therefore still null.
        block.invoke(getState());
    }

    public LifecycleOwner owner;

    /**
     * Unchecked cast; stateHolder only ever yields the MutableLiveData built by
     * StateHolderFactory.
     */
    public final MutableLiveData<AnimationEvent> getState() {
        return (MutableLiveData<AnimationEvent>) stateHolder.getValue();
    }

    public abstract void animate(View view, long duration, final float... value);

    public abstract void configure(long startDelay, long duration, TimeInterpolator interpolator,
            final float... value);

    public abstract void pause();

    public abstract void release();

    public abstract void resume();

    public final void setDuration(long duration) {

    }
}
