package kits.app.feed;

import router.core.TabRoute;

/**
 * A route by its ARouter path.
 */
public class RouteRequest<T> implements TabRoute<T> {
    private final String path;

    public RouteRequest(String path) {
        this.path = path;
    }

    @Override
    public String getPath() {
        return path;
    }
}
