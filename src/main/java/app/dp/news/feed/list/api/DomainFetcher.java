package app.dp.news.feed.list.api;

import java.util.Map;

import app.net.tnc.sdk.core.context.AppContext;

/** Fetches the domain config at a url and returns its body. */
public interface DomainFetcher {
    String fetch(AppContext context, String url, Map<String, String> headers) throws Exception;
}
