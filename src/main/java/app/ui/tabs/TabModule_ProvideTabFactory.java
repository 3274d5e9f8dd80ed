package app.ui.tabs;

import javax.inject.Provider;

/** Provides the tab name of a TabItem. */
public final class TabModule_ProvideTabFactory {
    public static Provider<String> create(TabItem tabItem) {
        return tabItem::getTab;
    }
}
