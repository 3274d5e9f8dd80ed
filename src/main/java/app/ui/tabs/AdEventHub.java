package app.ui.tabs;

import androidx.fragment.app.Fragment;
import javax.inject.Provider;

/** Provides the fragment of a TabItem. */
public final class AdEventHub {
    public static Provider<Fragment> create(TabItem tabItem) {
        return tabItem::getFragment;
    }
}
