/*
 * Serializable box for a Lifecycle state; extractValue reads its field.
 */
package app.util3;

import java.io.Serializable;

public final class ValueHolder implements Serializable  {
    public androidx.lifecycle.Lifecycle.State value;

    public void fail() {
        // Throwing null raises a NullPointerException.
        throw null;
    }

    public static final androidx.lifecycle.Lifecycle.State extractValue(ValueHolder $this$extractValue) {
        return $this$extractValue.value;
    }
}
