package app.ui.tabs;

/** Sets the injected members of a Target. */
public final class Injector {
    public static void injectItems(Target target, Target.TabItemCreator items) {
        target.items = items;
    }

    public static void injectInterceptor(Target target, TabInterceptor interceptor) {
        target.interceptor = interceptor;
    }
}
