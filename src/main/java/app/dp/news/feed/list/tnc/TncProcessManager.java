/*
 * Network listener that feeds each request's outcome to host and IP strategies. init builds every
 * collaborator, so it must run before the other calls, which read fields that stay null until
 * then. onError and onResponse parse the request URL, read the connected IP and the config held by
 * dnsResolver, and pass the host to ipCache. All four strategies share one callback that asks
 * configFetcher to refresh. A successful fetch hands the new data to dnsResolver and resets
 * ipCache, and filterUrl rewrites URLs through ipCache with the current config.
 */
package app.dp.news.feed.list.tnc;

import android.text.TextUtils;

import java.net.URL;

import org.json.JSONObject;

import app.dp.news.feed.list.listener.ConfigCallback;
import app.net.tnc.sdk.core.callback.NetCallback;
import app.dp.news.feed.list.listener.NetListener;
import app.dp.news.feed.list.util.Logger;
import app.dp.news.feed.list.util.NetworkUtils;
import app.net.tnc.sdk.core.config.HostReplaceConfig;
import app.net.tnc.sdk.core.context.AppContext;
import app.dp.news.feed.list.http.NetRequest;
import app.net.tnc.sdk.core.response.NetResponse;
import app.net.strategy.InitializeStrategy;
import app.net.strategy.NetErrorStrategy;
import app.net.strategy.TimerStrategy;
import app.net.strategy.TncProbeStrategy;

public class TncProcessManager implements NetListener {
    public AppContext appConfig;
    public NetErrorStrategy netDetector;
    public TimerStrategy probeManager;
    public HostReplaceManager ipCache;
    public DnsResolver dnsResolver;
    public TncProbeStrategy probeChecker;
    public ConfigRefreshManager configFetcher;
    public InitializeStrategy ipListFetcher;

    /**
     * Used by the anonymous callbacks in init to reach fields of the enclosing instance.
     */
    public static ConfigRefreshManager getConfigFetcher(TncProcessManager o) {
        return o.configFetcher;
    }

    public static DnsResolver getDnsResolver(TncProcessManager o) {
        return o.dnsResolver;
    }

    public static HostReplaceManager getIpCache(TncProcessManager o) {
        return o.ipCache;
    }

    @Override
    public void onError(NetRequest request, Throwable throwable) {
        if (request == null) {
            return;
        }
        // Without a network the error is not charged to any host or IP, and nothing is recorded.
        if (!NetworkUtils.isNetworkAvailable(appConfig.getContext())) {
            Logger.i("MainProcessTNCManager", "onError",
                    "no internet connection");
            return;
        }
        HostReplaceConfig config = dnsResolver.getConfig();
        // With no config from dnsResolver nothing is recorded; onResponse has the same guard.
        if (config == null) {
            return;
        }
        URL url = null;
        // A malformed URL is logged and then handled like a null URL, which returns.
        try {
            url = new URL(request.getUrl());
        } catch (Exception e) {
            Logger.e("MainProcessTNCManager", "onError", "new URL exception", e);
        }
        if (url == null) {
            return;
        }

        String protocol = url.getProtocol();
        String host  = url.getHost();
        String path  = url.getPath();
        String connectIp = request.getIp();
        Logger.d("MainProcessTNCManager", "onError", "new URL ", url);
        if (!"http".equals(protocol) && !"https".equals(protocol)) {
            Logger.d("MainProcessTNCManager", "onError", "scheme is error", protocol);
            return;
        }
        // localEnable gates only netDetector; ipCache.onNetError below runs either way.
        if (!config.localEnable) {
            Logger.i("MainProcessTNCManager", "onError", "local disable");
        } else {
            Logger.i("MainProcessTNCManager", "onError", "local enable");
            netDetector.onError(path, connectIp, dnsResolver.getConfig());
        }

        ipCache.onNetError(host, dnsResolver.getConfig());
    }

    @Override
    public String filterUrl(String url) {
        // Delegates entirely to ipCache with the current config.
        return ipCache.filterUrl(url, dnsResolver.getConfig());
    }

    @Override
    public NetListener init(AppContext application) {
        appConfig = application;

        // Created and initialised first, because the config callback, onError and onResponse all
        // read its config.
        dnsResolver = new DnsResolver(application);
        dnsResolver.init();

        configFetcher = new ConfigRefreshManager(application);
        // The null checks matter: this callback is registered before ipCache is assigned, so a
        // success arriving earlier skips the reset.
        configFetcher.setCallback(new ConfigCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                if (TncProcessManager.getDnsResolver(TncProcessManager.this) != null) {
                    TncProcessManager.getDnsResolver(TncProcessManager.this).onConfigUpdate(data);
                }
                if (TncProcessManager.getIpCache(TncProcessManager.this) != null) {
                    TncProcessManager.getIpCache(TncProcessManager.this).reset();
                }
            }
        });

        ipCache = new HostReplaceManager();


        // One callback serves all four strategies, and each trigger passes its localOnly flag
        // straight to configFetcher.refresh.
        NetCallback netCallback = new NetCallback() {
            @Override
            public void onTrigger(boolean localOnly) {
                if (TncProcessManager.getConfigFetcher(TncProcessManager.this) != null) {
                    TncProcessManager.getConfigFetcher(TncProcessManager.this).refresh(localOnly);
                }
            }
        };
        probeChecker = new TncProbeStrategy(application);
        probeChecker.setListener(netCallback);

        netDetector = new NetErrorStrategy(application);
        netDetector.setListener(netCallback);

        probeManager = new TimerStrategy(application);
        probeManager.setListener(netCallback);

        ipListFetcher = new InitializeStrategy(appConfig);
        ipListFetcher.setListener(netCallback);

        return this;
    }

    @Override
    public void onResponse(NetRequest request, NetResponse response) {

        // Both request and response are required; either being null skips all recording.
        if (request == null || response == null) {
            return;
        }

        HostReplaceConfig config = dnsResolver.getConfig();
        if (config == null) {
            return;
        }
        URL url = null;
        try {
            url = new URL(request.getUrl());
        } catch (Exception e) {
            Logger.e("MainProcessTNCManager", "onResponse", "new URL exception", e);
        }

        if (url == null) {
            return;
        }
        String protocol = url.getProtocol();
        String host = url.getHost();
        String path = url.getPath();
        String connectIp = request.getIp();
        int status = response.getStatusCode();

        Logger.logResponse("MainProcessTNCManager", "onResponse", url, connectIp, status);
        if (!"http".equals(protocol) && !"https".equals(protocol)) {
            Logger.d("MainProcessTNCManager", "onResponse", "scheme is error", protocol);
            return;
        }
        // Responses without a connected IP stop here, before the probe and local checks; onError
        // has no such check.
        if (TextUtils.isEmpty(connectIp)) {
            Logger.i("MainProcessTNCManager", "onResponse", "ip is empty");
            return;
        }

        // probeEnable and localEnable are independent, so both strategies, one, or neither may
        // run.
        if (config.probeEnable) {
            Logger.i("MainProcessTNCManager", "onResponse", "probe Enable");
            probeChecker.handleTncProbe(response, config);
        } else {
            Logger.i("MainProcessTNCManager", "onResponse", "probe disable");
        }

        if (!config.localEnable) {
            Logger.i("MainProcessTNCManager", "onResponse", "local disable");
        } else {
            Logger.i("MainProcessTNCManager", "onResponse", "local Enable ");
            netDetector.onResponse(status, path, connectIp, config);
        }

        // Every response that passes the checks marks the host as succeeded whatever its status
        // code, so a 500 still reaches onNetSuccess.
        ipCache.onNetSuccess(host);

    }
}
