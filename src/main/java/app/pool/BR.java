package app.pool;

/**
 * Variable ids of the pool module's console bindings.
 */
public final class BR {
    public static final int _all = 0;
    public static final int tabTip = 1;
    public static final int viewModel = 2;

    private BR() {
    }
}
