package com.pipe.ext.store.state;

/**
 * The content pipe's stored switch that WebDialogOpener reads: while it is on, the web feed sheet is opened by route
 * rather than from the provider service. Nothing in the tree turns it on.
 */
public final class PstState {
    private static final PstState INSTANCE = new PstState();

    public boolean enabled;

    public static PstState getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
