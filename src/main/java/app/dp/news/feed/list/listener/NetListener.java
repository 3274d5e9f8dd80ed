package app.dp.news.feed.list.listener;

import app.net.tnc.sdk.core.context.AppContext;
import app.net.tnc.sdk.core.response.NetResponse;
import app.dp.news.feed.list.http.NetRequest;

/**
 * Watches the app's requests for the network config: may rewrite a request's url before it goes out, and
 * hears how each request ended.
 */
public interface NetListener {
    NetListener init(AppContext appContext);

    default String filterUrl(String url) {
        return url;
    }

    void onResponse(NetRequest request, NetResponse response);

    void onError(NetRequest request, Throwable error);
}
