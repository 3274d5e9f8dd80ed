package app.ad.common.sdk.model.container;

import android.view.ViewGroup;

import app.ad.common.sdk.model.dialog.entity.AdHelperImpl;
import app.ad.container.core.flow.cache.loader.AdManager;
import com.app.api.ad.container.base.IAdContainer;
import com.ads.core.sdk.api.target.AdTargetFactory;

/** The ad container's services, and the host view of an ad as the ad entry takes it. */
public final class AdContainer {
    private static final AdContainer INSTANCE = new AdContainer();

    public static AdContainer getInstance() {
        return INSTANCE;
    }

    public static IAdContainer wrap(ViewGroup parent) {
        return AdTargetFactory.create(parent);
    }

    public AdHelperImpl getAdHelper() {
        return AdManager.getInstance();
    }
}
