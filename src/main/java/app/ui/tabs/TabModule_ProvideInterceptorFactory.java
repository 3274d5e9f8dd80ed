package app.ui.tabs;

import javax.inject.Provider;

/** Provides the interceptor of the tab screen component. */
public final class TabModule_ProvideInterceptorFactory {
    public static Provider<TabInterceptor> create(Module module, Provider<TabItems> items) {
        return TabInterceptor::new;
    }
}
