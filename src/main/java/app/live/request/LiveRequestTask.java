package app.live.request;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.live.async.AdViewModel;
import app.live.async.ApiException;
import app.live.async.JsonParser;
import app.live.sdk.player.CommonUtils;

/**
 * Sends one LiveRequest (its common params and params in the query, its headers as headers) and
 * parses the answer: a result other than 1 fails with ApiException, else the parser reads the data.
 * Hand it to CallbackDispatcher to run it off the main thread.
 */
public class LiveRequestTask<T> extends AdViewModel<T> {
    private final LiveRequest request;
    private final JsonParser<T> parser;

    public LiveRequestTask(LiveRequest request, JsonParser<T> parser) {
        this.request = request;
        this.parser = parser;
    }

    @Override
    public T call() throws Exception {
        StringBuilder query = new StringBuilder();
        for (Map<String, String> map : new Map[]{request.commonParams, request.params}) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                query.append(query.length() == 0 ? '?' : '&')
                        .append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(CommonUtils.nullToEmpty(entry.getValue()), "UTF-8"));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url + query).openConnection();
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
        }
        ApiResponse<String> response = ApiResponse.parse(body.toString(StandardCharsets.UTF_8.name()));
        if (!response.isSuccess()) {
            throw new ApiException(response);
        }
        return parser.parse(response.getData());
    }
}
