/*
 * Base type of the view-model events that BaseFragment dispatches on.
 */
package ui.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UiEvent {
    public UiEvent() {
    }

    public UiEvent(DefaultConstructorMarker marker) {
        this();
    }

}
