package app.core.sdk.api;

/** The SDK core's helper over an app delegate. */
public final class AppHelper {
    private final AppDelegate delegate;

    public AppHelper(AppDelegate delegate) {
        this.delegate = delegate;
    }

    public AppDelegate getDelegate() {
        return delegate;
    }
}
