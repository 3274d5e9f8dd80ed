package app.ui.tabs;

import javax.inject.Provider;

/** Provides the items of a tab. */
public final class TabModule_ProvideItemsFactory {
    public static Provider<TabItems> create(Provider<String> tab) {
        return TabItems::new;
    }
}
