package fragment.state;

import kotlin.jvm.internal.Intrinsics;

/**
 * State holder tagged with a {@link FragmentPhase}; the phase is only null-checked.
 *
 */
public final class PhaseStateHolder extends StateHolder {
    /**
     * The phase argument is checked for null but not stored; only obj is kept in value.
     */
    public PhaseStateHolder(Object obj, FragmentPhase state) {
        super(obj, null);
        Intrinsics.checkNotNullParameter(obj, "obj");
        Intrinsics.checkNotNullParameter(state, "state");
    }
}
