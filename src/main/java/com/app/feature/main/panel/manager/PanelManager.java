package com.app.feature.main.panel.manager;

import androidx.fragment.app.FragmentActivity;

/** The mine page's panel; the tree holds no panel page, so showing it opens nothing. */
public final class PanelManager {
    private static final PanelManager INSTANCE = new PanelManager();

    public static PanelManager getInstance() {
        return INSTANCE;
    }

    public void show(FragmentActivity activity, boolean animate) {
    }
}
