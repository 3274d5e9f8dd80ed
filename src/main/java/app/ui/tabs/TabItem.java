/*
 * Pairs a tab string with its Fragment in final fields, set once by the constructor and read back
 * through the two getters.
 */
package app.ui.tabs;

import androidx.annotation.NonNull;

import androidx.fragment.app.Fragment;

public final class TabItem {
    @NonNull
    public final String tab;
    @NonNull
    public final Fragment fragment;

    public TabItem(String tab, Fragment fragment) {
        this.tab = tab;
        this.fragment = fragment;
    }

    @NonNull
    public final Fragment getFragment() {
        return this.fragment;
    }

    @NonNull
    public final String getTab() {
        return this.tab;
    }
}
