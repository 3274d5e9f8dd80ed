/*
 * Starts a ZOOM animation on a view through AnimationFactory, tied to a lifecycle owner.
 * addZoomAnim$default fills omitted arguments from a bit mask before delegating to addZoomAnim.
 * The callback handed to the factory does nothing with the event LiveData it receives.
 */
package ui.common;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.animation.gold.flow.AnimationEvent;
import app.animation.gold.flow.AnimationFactory;
import app.animation.gold.flow.AnimationType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZoomAnimKt {


    public static void addZoomAnim$default(final android.view.View $this$addZoomAnim, LifecycleOwner lifecycleOwner, float from, float to, long duration, int mask, Object admin) {
        // Each set mask bit means the caller omitted that argument: bit 2 is from, bit 4 is to,
        // and bit 8 is duration. Mask 6 yields from 1.0 and to 1.1 while keeping the given
        // duration.
        if ((mask & 2) != 0) {
            from = 1.0f;
        }
        if ((mask & 4) != 0) {
            to = 1.1f;
        }
        if ((mask & 8) != 0) {
            duration = 1000L;
        }
        addZoomAnim($this$addZoomAnim, lifecycleOwner, from, to, duration);
    }

    /**
     * zoom 视图
     *
     * @param from    从某个 scale 到某个 scale
     * @param to      从某个 scale 到某个 scale
     * @param duratin 持续多少时间
     */
    public static final void addZoomAnim(final android.view.View $this$addZoomAnim, LifecycleOwner lifecycleOwner, float from, float to, long duratin) {
        Intrinsics.checkNotNullParameter($this$addZoomAnim, "$this$addZoomAnim");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        // from is given to animate twice, before and after to.
        new AnimationFactory().create(lifecycleOwner, AnimationType.ZOOM, ZoomAnimCallback.instance)
                .animate($this$addZoomAnim, duratin, from, to, from);
    }

    final public static class ZoomAnimCallback extends Lambda<Unit> implements Function1<MutableLiveData<AnimationEvent>, Unit> {
        public final static ZoomAnimCallback instance = new ZoomAnimCallback();

        public ZoomAnimCallback() {
            super(1);
        }

        /**
         * Only null-checks the LiveData; no events are observed.
         */
        final public void onZoomEvent(MutableLiveData<AnimationEvent> it) {
            Intrinsics.checkNotNullParameter(it, "it");
        }

        @Override
        public Unit invoke(MutableLiveData<AnimationEvent> it) {
            onZoomEvent(it);
            return Unit.INSTANCE;
        }
    }

}
