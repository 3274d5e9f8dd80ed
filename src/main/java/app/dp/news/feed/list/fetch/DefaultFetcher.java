/*
 * GETs the url with the given headers through one shared OkHttp client and returns the body text.
 */
package app.dp.news.feed.list.fetch;

import java.util.Map;

import app.dp.news.feed.list.api.DomainFetcher;
import app.net.tnc.sdk.core.context.AppContext;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches the domain config with a plain GET. */
public class DefaultFetcher implements DomainFetcher {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Override
    public String fetch(AppContext context, String url, Map<String, String> headers) throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        if (headers != null) {
            // header replaces any earlier value of the same name.
            for (Map.Entry<String, String> e : headers.entrySet()) request.header(e.getKey(), e.getValue());
        }
        // execute blocks until the answer arrives, so callers must stay off the main thread; the
        // body comes back whatever the status code, and closing the response frees the connection.
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            return response.body() == null ? null : response.body().string();
        }
    }
}
