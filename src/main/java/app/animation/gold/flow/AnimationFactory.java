/*
 * Maps an AnimationType to a LifecycleAnimation subclass and passes the same lifecycle owner and
 * setup block to each constructor. The returned object is therefore already observing the owner's
 * lifecycle and has already run the block.
 */
package app.animation.gold.flow;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public final class AnimationFactory {

    public final LifecycleAnimation create(LifecycleOwner lifecycleOwner, AnimationType type,
            Function1<? super MutableLiveData<AnimationEvent>, Unit> block) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(block, "block");
        // checkNotNullParameter rejects a null type first, so the switch never sees null. The
        // default branch throws only for an enum constant that has no case here.
        switch (type) {
            case ZOOM:
                // ZOOM builds ZoomAnimation and VALUE builds AnimatorFlow; both receive the same
                // owner and block as the other kinds.
                return new ZoomAnimation(lifecycleOwner, block);
            case ROTATION:
                return new RotationAnimation(lifecycleOwner, block);
            case VALUE:
                return new AnimatorFlow(lifecycleOwner, block);
            case TRANSLATE:
                return new TranslateAnimation(lifecycleOwner, block);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
