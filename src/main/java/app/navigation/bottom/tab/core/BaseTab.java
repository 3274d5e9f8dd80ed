package app.navigation.bottom.tab.core;

import androidx.fragment.app.Fragment;

import router.core.TabRoute;

/**
 * One tab of the main screen's bottom bar: registered with TabManager, shown while it is visible and
 * its route leads to a fragment.
 */
public abstract class BaseTab {
    /** The tab's id, unique among the registered tabs. */
    public abstract int getType();

    /** The tab's icon: a selector with a selected and an unselected state. */
    public abstract int getIconRes();

    public boolean isVisible() {
        return true;
    }

    /** The tab's own fragment, or null to open its route's fragment. */
    public abstract Fragment getFragment();

    /** Reports a tap on the tab. */
    public abstract void trackClick();

    /** The route of the tab's fragment, or null when the tab has nothing to show. */
    public abstract TabRoute<Fragment> getRoute();

    /** The tab's label; empty for none. */
    public abstract String getTag();
}
