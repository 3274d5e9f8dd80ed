package app.ad.container.core.flow.cache.loader;

import java.util.HashMap;

import ad.callback.OpenCallback;
import ad.container.wrap.ShowTask;
import ad.session.AdViewHost;
import ad.session.VimediaAdWrapper;
import app.ad.cache.core.loader.base.BaseAdLoader;
import app.ad.common.sdk.model.dialog.entity.AdHelperImpl;

/** Holds the slots waiting to be opened, and opens each one's ad once it has loaded. */
public final class AdManager implements AdHelperImpl {
    private static final AdManager INSTANCE = new AdManager();
    private final HashMap<String, AdViewHost> hosts = new HashMap<>();
    private final HashMap<String, BaseAdLoader> loaders = new HashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** The slot waits to be opened into the host (null: the activity's ad layers), its statuses to the loader. */
    public void request(String placement, AdViewHost host, BaseAdLoader loader) {
        hosts.put(placement, host);
        loaders.put(placement, loader);
    }

    @Override
    public boolean isAvailable(String adItem, int level) {
        return loaders.containsKey(adItem);
    }

    public void show(String placement, ShowTask task) {
        BaseAdLoader loader = loaders.remove(placement);
        if (loader == null) return;
        OpenCallback callback = new OpenCallback(placement);
        callback.setLoader(loader);
        VimediaAdWrapper.getSingleton().openAd(placement, hosts.remove(placement), callback);
    }
}
