package app.ui.tabs;

import javax.inject.Provider;

/** Provides the interceptor of the tab fragment component. */
public final class FragmentModule_ProvideInterceptorFactory {
    public static Provider<TabInterceptor> create(FragmentModule module, Provider<TabItems> items) {
        return TabInterceptor::new;
    }
}
