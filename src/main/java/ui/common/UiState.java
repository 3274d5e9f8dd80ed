/*
 * Abstract base for UI states; the marker constructor delegates to the no-arg one.
 */
package ui.common;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UiState<T> {
    public UiState() {
    }

    /* synthetic */ public UiState(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
