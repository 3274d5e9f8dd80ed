package app.ui.tabs;

import javax.inject.Provider;

/** Provides the tab item factory of a tab. */
public final class TabModule_ProvideTabItemFactory {
    public static Provider<TabItemFactory> create(Provider<String> tab) {
        return TabItemFactory::new;
    }
}
