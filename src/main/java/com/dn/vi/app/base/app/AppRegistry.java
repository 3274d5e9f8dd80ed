package com.dn.vi.app.base.app;

/**
 * Holds what the app registers at start for the base layer, such as the route provider
 * (a com.common.lib.util.route.RouteProvider) that opens the main page.
 */
public final class AppRegistry {
    private static final AppRegistry INSTANCE = new AppRegistry();

    private volatile Object routeProvider;

    public static AppRegistry getInstance() {
        return INSTANCE;
    }

    /** Null until the app has set one. */
    public Object routeProvider() {
        return routeProvider;
    }

    public void setRouteProvider(Object routeProvider) {
        this.routeProvider = routeProvider;
    }
}
