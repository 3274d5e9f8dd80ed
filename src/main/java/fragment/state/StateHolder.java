/*
 * Holds one arbitrary object in a final field; the marker constructor only delegates, so
 * subclasses can pass null.
 */
package fragment.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A tagging state holder
 *
 */
public abstract class StateHolder {
    public final Object value;

    public StateHolder(Object obj) {
        this.value = obj;
    }

    public StateHolder(Object obj, DefaultConstructorMarker defaultConstructorMarker) {
        this(obj);
    }
}
