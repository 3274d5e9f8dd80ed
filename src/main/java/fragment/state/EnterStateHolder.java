package fragment.state;

import kotlin.jvm.internal.Intrinsics;

/**
 * State holder tagged with a {@link FragmentState}; the state is only null-checked.
 */
public final class EnterStateHolder extends StateHolder {
    /**
     * The state argument is checked for null but not stored; only obj is kept in value.
     */
    public EnterStateHolder(Object obj, FragmentState state) {
        super(obj, null);
        Intrinsics.checkNotNullParameter(obj, "obj");
        Intrinsics.checkNotNullParameter(state, "state");
    }
}
