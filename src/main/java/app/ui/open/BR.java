package app.ui.open;

/**
 * Variable ids of the open-module bindings.
 */
public final class BR {
    public static final int _all = 0;
    public static final int model = 1;

    private BR() {
    }
}
