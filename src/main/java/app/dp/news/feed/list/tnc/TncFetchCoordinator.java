/*
 * Implements NetListener by rewriting request hosts according to the replacement config. init must
 * run before filterUrl, because it creates the DnsResolver and the HostReplaceManager that
 * filterUrl uses. It also wires a TimerStrategy and an InitializeStrategy to one shared callback.
 * filterUrl passes each URL and the resolver's current replacement config to HostReplaceManager.
 */
package app.dp.news.feed.list.tnc;

import app.dp.news.feed.list.http.NetRequest;
import app.net.tnc.sdk.core.response.NetResponse;
import app.net.tnc.sdk.core.callback.NetCallback;
import app.dp.news.feed.list.listener.NetListener;
import app.net.tnc.sdk.core.context.AppContext;
import app.net.strategy.InitializeStrategy;
import app.net.strategy.TimerStrategy;

/**
 * 根据TNC配置替换请求url中的host
 */
public class TncFetchCoordinator implements NetListener {
    public TimerStrategy replaceHelper;
    public InitializeStrategy fetcher;
    public DnsResolver config;
    public HostReplaceManager replaceManager;

    @Override
    public NetListener init(AppContext appContext) {
        this.config = new DnsResolver(appContext);
        this.replaceManager = new HostReplaceManager();
        // One callback is shared by both strategies, and whenever either one triggers it clears
        // the resolver's cache whatever isAvailable says.
        NetCallback callback = new NetCallback() {
            @Override
            public void onTrigger(boolean isAvailable) {
                if (null != config) {
                    config.clearCache();
                }
            }
        };

        replaceHelper = new TimerStrategy(appContext);
        replaceHelper.setListener(callback);
        fetcher = new InitializeStrategy(appContext);
        fetcher.setListener(callback);
        return this;
    }

    @Override
    public String filterUrl(String url) {
        return replaceManager.filterUrl(url, config.getReplaceConfig());
    }

    @Override
    public void onResponse(NetRequest request, NetResponse response) {

    }

    @Override
    public void onError(NetRequest request, Throwable error) {

    }
}
