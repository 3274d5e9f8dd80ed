package router.core;

/**
 * A route to a screen of type T: its path, resolved to its target class through ARouter.
 */
public interface TabRoute<T> {
    String getPath();
}
