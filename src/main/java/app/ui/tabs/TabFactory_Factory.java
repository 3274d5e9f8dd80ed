/*
 * Hands out tab item creators for the tab components to inject.
 */
package app.ui.tabs;

import androidx.fragment.app.Fragment;
import javax.inject.Provider;

/** Provides the tab item creator. */
public final class TabFactory_Factory {
    public static Provider<Target.TabItemCreator> create(Provider<TabItemFactory> tabItem, Provider<TabInterceptor> interceptor, Provider<Fragment> fragment) {
        // Each get() on the returned provider builds a new TabItemCreator with its no-argument
        // constructor.
        return Target.TabItemCreator::new;
    }
}
