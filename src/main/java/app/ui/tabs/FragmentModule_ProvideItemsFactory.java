package app.ui.tabs;

import javax.inject.Provider;

/** Provides the items of the fragment component, whatever the tab. */
public final class FragmentModule_ProvideItemsFactory {
    public static Provider<TabItems> create() {
        return TabItems::new;
    }
}
