package app.util3;

import java.io.Serializable;

/**
 * Serializable holder for a single value that may be null.
 */
public final class ValueHolder implements Serializable  {
    public oooO00O.oooo000o.oOooO000_2.o0o00O value;

    public void fail() {
        // Throwing null raises NullPointerException whenever this is called.
        throw null;
    }

    public static final oooO00O.oooo000o.oOooO000_2.o0o00O extractValue(ValueHolder $this$extractValue) {
        return $this$extractValue.value;
    }
}
