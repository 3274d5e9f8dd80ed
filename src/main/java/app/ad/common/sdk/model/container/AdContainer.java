package app.ad.common.sdk.model.container;

import app.ad.common.sdk.model.dialog.entity.AdHelperImpl;
import app.ad.container.core.flow.cache.loader.AdManager;

/** The ad container's services. */
public final class AdContainer {
    private static final AdContainer INSTANCE = new AdContainer();

    public static AdContainer getInstance() {
        return INSTANCE;
    }

    public AdHelperImpl getAdHelper() {
        return AdManager.getInstance();
    }
}
