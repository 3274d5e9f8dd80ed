package app.ui.tabs;

/** What the tab components inject: the tab item creator and the interceptor. */
public class Target {
    public TabItemCreator items;
    public TabInterceptor interceptor;

    public static final class TabItemCreator {
    }
}
