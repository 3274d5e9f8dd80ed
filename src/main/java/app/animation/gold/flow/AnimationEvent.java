/*
 * Models the events an animation posts to its LiveData state: start, end, repeat, cancel, and a
 * named value event. Each subclass answers three boolean queries. StartEvent, EndEvent and
 * ValueEvent each fix their own flag to true, while their other flags stay public, mutable and
 * false by default. Only StartEvent and EndEvent carry an Animator, and only ValueEvent carries a
 * name.
 */
package app.animation.gold.flow;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

public abstract class AnimationEvent {

    /**
     * Non-null only for ValueEvent; the other subclasses pass null here.
     */
    public final String name;

    /**
     * Set only by StartEvent and EndEvent, from the Animator handed to the listener callback; null
     * for the other subclasses.
     */
    public final Animator animator;

    public AnimationEvent(String name, Animator animator) {
        this.name = name;
        this.animator = animator;
    }

    public final Animator getAnimator() {
        return animator;
    }

    public abstract boolean isStart();

    public final String getName() {
        return name;
    }

    /**
     * Returns {@code true} if this instance is a value event, {@code false}
     * otherwise.
     */
    public abstract boolean isValue();

    /**
     * Returns {@code true} if this instance is end, {@code false} otherwise.
     */
    public abstract boolean isEnd();

    /**
     * isValue here always returns true; isStart and isEnd stay false unless a caller sets the
     * public flags.
     */
    public static final class ValueEvent extends AnimationEvent {

        public final boolean value;

        public boolean end;

        public boolean start;

        /**
         * The argument becomes name, not the flag. It is null-checked only after super has stored
         * it, and value is set true whatever the string is.
         */
        public ValueEvent(String value) {
            super(value, null);
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = true;
        }

        @Override
        public boolean isStart() {
            return start;
        }

        @Override
        public boolean isValue() {
            return value;
        }

        @Override
        public boolean isEnd() {
            return end;
        }
    }

    /**
     * Built by listeners in onAnimationEnd; end is final and true, while start and value default
     * to false.
     */
    public static final class EndEvent extends AnimationEvent {

        public final boolean end;

        public boolean start;

        public boolean value;

        public EndEvent(Animator animation) {
            super(null, animation);
            this.end = true;
        }

        @Override
        public boolean isStart() {
            return start;
        }

        @Override
        public boolean isValue() {
            return value;
        }

        @Override
        public boolean isEnd() {
            return end;
        }
    }

    /**
     * All three flags default to false, so a RepeatEvent is told apart from a CancelEvent only by
     * its class, for example with instanceof.
     */
    public static final class RepeatEvent extends AnimationEvent {

        public boolean end;

        public boolean start;

        public boolean value;

        public RepeatEvent() {
            super(null, null);
        }

        @Override
        public boolean isStart() {
            return start;
        }

        @Override
        public boolean isValue() {
            return value;
        }

        @Override
        public boolean isEnd() {
            return end;
        }
    }

    /**
     * Carries neither name nor animator, so observers learn which animation was cancelled only
     * from the LiveData they watch.
     */
    public static final class CancelEvent extends AnimationEvent {

        public boolean end;

        public boolean start;

        public boolean value;

        public CancelEvent() {
            super(null, null);
        }

        @Override
        public boolean isStart() {
            return start;
        }

        @Override
        public boolean isValue() {
            return value;
        }

        @Override
        public boolean isEnd() {
            return end;
        }
    }

    /**
     * Built in onAnimationStart; start is final and true, and the Animator passed in is returned
     * by getAnimator.
     */
    public static final class StartEvent extends AnimationEvent {

        public final boolean start;

        public boolean end;

        public boolean value;

        public StartEvent(Animator animation) {
            super(null, animation);
            this.start = true;
        }

        @Override
        public boolean isStart() {
            return start;
        }

        @Override
        public boolean isValue() {
            return value;
        }

        @Override
        public boolean isEnd() {
            return end;
        }
    }
}
