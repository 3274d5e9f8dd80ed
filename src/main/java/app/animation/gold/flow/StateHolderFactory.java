/*
 * Supplies the initializer for LifecycleAnimation's lazy state: a stateless singleton Function0
 * whose invoke returns a new, empty MutableLiveData each time.
 */
package app.animation.gold.flow;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.MutableLiveData;

public final class StateHolderFactory extends Lambda<MutableLiveData<AnimationEvent>>
        implements Function0<MutableLiveData<AnimationEvent>> {

    public static final StateHolderFactory INSTANCE = new StateHolderFactory();

    public StateHolderFactory() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
    }

    @Override
    public final MutableLiveData<AnimationEvent> invoke() {
        return (new MutableLiveData<AnimationEvent>());
    }
}
