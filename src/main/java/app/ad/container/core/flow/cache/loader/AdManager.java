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
    private final HashMap<String, OpenCallback> callbacks = new HashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * The slot waits to be opened into the host (null: the activity's ad layers); from now on its ad's events
     * go to the loader.
     */
    public void request(String placement, AdViewHost host, BaseAdLoader loader) {
        OpenCallback callback = new OpenCallback(placement);
        callback.setLoader(loader);
        hosts.put(placement, host);
        callbacks.put(placement, callback);
        VimediaAdWrapper.getSingleton().addAdListener(placement, callback);
    }

    @Override
    public boolean isAvailable(String adItem, int level) {
        return callbacks.containsKey(adItem);
    }

    public void show(String placement, ShowTask task) {
        OpenCallback callback = callbacks.remove(placement);
        if (callback == null) return;
        VimediaAdWrapper.getSingleton().openAd(placement, hosts.remove(placement), callback);
    }
}
